/*
 * Carries a user id, a taxista id and a status, all as strings, with plain getters and setters on
 * top of DefaultObj.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class AlterarStatusTaxiObj extends DefaultObj {
	private static final long serialVersionUID = -8190204033125431091L;

	private String user_id;
	private String taxista_id; 
	private String status;
	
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

	public String getStatus() {
		return status;
	}

	/**
	 * Stores the argument unchanged, with no check on the status value.
	 */
	public void setStatus(String string) {
		this.status = string;
	}
}
