package br.com.selraren.passenger.drivermachine.passageiro;

import br.com.selraren.passenger.drivermachine.FooterControllerActivity;
import br.com.selraren.passenger.drivermachine.R;

/**
 * Settings screen, opened from the footer's config button.
 */
public class ConfiguracaoActivity extends FooterControllerActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.footer);
    }
}
