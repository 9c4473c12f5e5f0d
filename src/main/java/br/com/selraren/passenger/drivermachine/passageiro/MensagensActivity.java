package br.com.selraren.passenger.drivermachine.passageiro;

import br.com.selraren.passenger.drivermachine.FooterControllerActivity;
import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.obj.GCM.IChatReceiver;
import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;

/**
 * Messages screen, opened from the footer's message button and the new-message notification.
 * While it is in front it is registered with MessageController, which then raises no
 * notification for pushes.
 */
public class MensagensActivity extends FooterControllerActivity implements IChatReceiver {

    @Override
    protected void setContentView() {
        setContentView(R.layout.footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageController.getInstance(this).addClientReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MessageController.getInstance(this).removeClientReceiver(this);
    }

    /**
     * The screen shows no message list, so there is nothing to refresh.
     */
    @Override
    public void notificationCallback(Object obj) {
    }
}
