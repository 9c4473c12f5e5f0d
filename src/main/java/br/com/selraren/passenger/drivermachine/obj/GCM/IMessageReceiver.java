package br.com.selraren.passenger.drivermachine.obj.GCM;

/**
 * interface a ser utilizada na implementação
 */
public interface IMessageReceiver {

    /**
     * Receives an untyped Object, so implementers must check its type and cast it.
     */
    void notificationCallback(Object obj);
}
