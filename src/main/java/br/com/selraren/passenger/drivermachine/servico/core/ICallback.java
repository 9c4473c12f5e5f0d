package br.com.selraren.passenger.drivermachine.servico.core;

import java.io.Serializable;

public interface ICallback extends BaseCallback {

	/**
	 * Runs on the main thread: texto is the error text (null when all went well), retorno the
	 * parsed reply (null when the server could not be reached).
	 */
	void callback(String texto, Serializable retorno);
}
