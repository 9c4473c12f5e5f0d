package br.com.selraren.passenger.drivermachine.obj.shared;

/**
 * The client's cards, as the login and card replies carry them.
 */
public class ClienteCartoesObj {

    /**
     * One card; the replies' fields are not read by the app.
     */
    public static class CartaoObj implements java.io.Serializable {
        private static final long serialVersionUID = -6158921707735046117L;
    }
}
