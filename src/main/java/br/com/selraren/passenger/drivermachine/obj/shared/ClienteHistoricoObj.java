package br.com.selraren.passenger.drivermachine.obj.shared;

/**
 * The client's ride history, as the login reply carries it.
 */
public class ClienteHistoricoObj {

    /**
     * One past ride; the reply's fields are not read by the app.
     */
    public static class HistoricoPassageiro implements java.io.Serializable {
        private static final long serialVersionUID = 4410263915028760542L;
    }
}
