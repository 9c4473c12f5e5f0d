package br.com.selraren.passenger.drivermachine.passageiro;

import android.os.Bundle;

import br.com.selraren.passenger.drivermachine.FooterControllerActivity;
import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusMainButtonEnum;

/**
 * Main passenger screen: the map with the footer, its main button set to call a taxi.
 */
public class MainPassageiroActivity extends FooterControllerActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setMainButton(StatusMainButtonEnum.CHAMAR);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.footer);
    }
}
