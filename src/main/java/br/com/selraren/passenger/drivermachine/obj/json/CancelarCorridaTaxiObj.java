/*
 * Carries a driver-side ride cancellation: user id, taxista id, ride id and cancellation reason
 * id, as plain strings with getters and setters. Unlike the passenger cancellation, it has no
 * client id and no "1"/"0" markers.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class CancelarCorridaTaxiObj extends DefaultObj {
	private static final long serialVersionUID = 342955891315062350L;

	private String user_id;
	private String taxista_id;
	private String id;
	private String motivo_cancelamento_id;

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

	public String getMotivo_cancelamento_id() {
		return motivo_cancelamento_id;
	}

	public void setMotivo_cancelamento_id(String motivo_cancelamento_id) {
		this.motivo_cancelamento_id = motivo_cancelamento_id;
	}
}
