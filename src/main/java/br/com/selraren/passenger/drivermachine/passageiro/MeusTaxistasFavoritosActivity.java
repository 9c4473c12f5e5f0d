/*
 * A screen whose only content is the footer layout; everything else it does comes from
 * FooterControllerActivity.
 */
package br.com.selraren.passenger.drivermachine.passageiro;

import br.com.selraren.passenger.drivermachine.FooterControllerActivity;
import br.com.selraren.passenger.drivermachine.R;

/**
 * Favourite drivers screen, opened by doFavoritosPressed.
 */
public class MeusTaxistasFavoritosActivity extends FooterControllerActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.footer);
    }
}
