package br.com.selraren.passenger.drivermachine.obj.GCM;

/**
 * interface a ser utilizada para saber quando a rede foi alterada
 */
public interface INetworkStatusChangeReceiver {

    /**
     * The parameter is a boxed Boolean. Unboxing a null argument throws NullPointerException.
     */
    void networkStatusChangeCallback(Boolean networkStatus);

}
