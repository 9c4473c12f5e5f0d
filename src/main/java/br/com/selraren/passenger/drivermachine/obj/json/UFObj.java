package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

/**
 * The list of states (UF) the server serves.
 */
public class UFObj extends DefaultObj {
	private static final long serialVersionUID = -1500939744128520531L;

	private ListaEnderecosObj.UF[] response;

	public ListaEnderecosObj.UF[] getResponse() {
		return response;
	}
}
