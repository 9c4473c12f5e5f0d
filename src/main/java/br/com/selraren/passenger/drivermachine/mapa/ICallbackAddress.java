/*
 * Callback contract that hands one EnderecoObj to the implementer.
 */
package br.com.selraren.passenger.drivermachine.mapa;

import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;

public interface ICallbackAddress {
    public void callback(EnderecoObj enderecoObj);
}
