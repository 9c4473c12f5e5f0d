package br.com.selraren.passenger.drivermachine;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Login screen, the target of a logout: the app's header with its name.
 */
public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose);
        ((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.app_name);
    }
}
