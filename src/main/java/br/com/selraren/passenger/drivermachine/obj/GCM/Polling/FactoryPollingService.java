/*
 * Lazily creates one shared factory instance; getService returns a new passenger ride-details
 * polling executor, built from the given context, on every call.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

public class FactoryPollingService {

    private static FactoryPollingService instance;

    private FactoryPollingService() {
    }

    /**
     * The null check is not synchronized, so two threads calling this at the same moment could
     * each build an instance.
     */
    public static FactoryPollingService getInstance() {

        if (instance == null) {
            instance = new FactoryPollingService();
        }

        return instance;
    }

    public ServiceExecutor getService(Context context) {

        return getServicePassageiro(context);

    }

    private ServiceExecutor getServicePassageiro(Context context) {

        return new SE_DetalhesCorridaPassageiro(context);

    }

}
