package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.Context;

/**
 * The driver-app setup. The passenger app keeps nothing in it; MessageController and the polling
 * executors load it as they load the other setups.
 */
public class TaxiSetupObj {

    private static TaxiSetupObj instance;

    private TaxiSetupObj() {
    }

    public static synchronized TaxiSetupObj carregar(Context ctx) {
        if (instance == null) {
            instance = new TaxiSetupObj();
        }
        return instance;
    }
}
