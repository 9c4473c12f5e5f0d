/*
 * Trampoline activity that reads a class name from its launch intent, starts that activity with
 * the payload extra and finishes itself. A missing or unknown class name just finishes it.
 */
package br.com.selraren.passenger.drivermachine.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StatusBarNotificationActivity extends Activity {
    private String className;
    private String payload;
    private Class activityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.className = this.getIntent().getStringExtra("className");
        if (this.className != null) {

            try {
                // forName needs a fully qualified name; ClassNotFoundException ends the activity
                // without launching anything.
                this.activityClass = Class.forName(className);
                payload = this.getIntent().getStringExtra("payload");
                goIntent();
            } catch (ClassNotFoundException e) {
                finish();
            }

        } else {
            this.finish();
        }
    }

    protected void goIntent() {
        Intent i = new Intent(this, this.activityClass);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
        // delivers the intent to it instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("payload", this.payload);
        this.startActivity(i);

        this.finish();
    }


}
