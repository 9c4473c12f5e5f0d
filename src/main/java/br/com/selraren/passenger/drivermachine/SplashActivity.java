package br.com.selraren.passenger.drivermachine;

import android.content.Intent;
import android.os.Bundle;

import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;

/**
 * Step after ChooseActivity: opens the main screen for a logged-in client, else the login screen,
 * and closes itself.
 */
public class SplashActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ClienteSetupObj.carregar(this).getLogado()) {
            startActivity(new Intent(this, MainPassageiroActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
