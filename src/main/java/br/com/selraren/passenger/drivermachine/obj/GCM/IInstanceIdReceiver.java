package br.com.selraren.passenger.drivermachine.obj.GCM;

/**
 * interface a ser utilizada na implementação
 */
public interface IInstanceIdReceiver extends IMessageReceiver {
}
