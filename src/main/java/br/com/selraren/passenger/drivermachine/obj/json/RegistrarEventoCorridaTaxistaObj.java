/*
 * Records a ride event from the driver side, the counterpart of the passenger request. It carries
 * the driver id in place of the client id. Here too the three ids are transient, so a serialized
 * copy carries registro alone.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class RegistrarEventoCorridaTaxistaObj extends DefaultObj {
	private static final long serialVersionUID = -6174512003187364529L;

	private transient String user_id;
	private transient String taxista_id;
	private transient String id;
	private String registro;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTaxista_id() {
		return taxista_id;
	}

	public void setTaxista_id(String taxista_id) {
		this.taxista_id = taxista_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}
}
