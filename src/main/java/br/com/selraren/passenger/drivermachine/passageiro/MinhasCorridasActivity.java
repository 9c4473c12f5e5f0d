/*
 * A screen whose only content is the footer layout; everything else it does comes from
 * FooterControllerActivity.
 */
package br.com.selraren.passenger.drivermachine.passageiro;

import br.com.selraren.passenger.drivermachine.FooterControllerActivity;
import br.com.selraren.passenger.drivermachine.R;

/**
 * Ride history screen, opened by doHistoricoPressed.
 */
public class MinhasCorridasActivity extends FooterControllerActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.footer);
    }
}
