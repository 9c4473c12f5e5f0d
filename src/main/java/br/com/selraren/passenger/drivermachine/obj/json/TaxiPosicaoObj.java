/*
 * Asks for the position of the driver named by taxista_id, sending the passenger's point along
 * with it. The inputs are transient, and the reply reuses TaxiProximoObj.Taxi.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

/**
 * Asks where one taxi is, from the passenger's point (lat/lng).
 */
public class TaxiPosicaoObj extends DefaultObj {
	private static final long serialVersionUID = 8870093470611546187L;

	private transient String user_id;
	private transient String taxista_id;
	/**
	 * The coordinates are boxed Doubles, so an unset coordinate is null rather than 0.0. Unboxing
	 * one before setLatitude or setLongitude has been called throws a NullPointerException.
	 */
	private transient Double latitude;
	private transient Double longitude;
	/**
	 * Holds one taxi: the driver id, lat and lng. It is null until a reply fills it, since there
	 * is no setter.
	 */
	private TaxiProximoObj.Taxi response;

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

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public TaxiProximoObj.Taxi getResponse() {
		return response;
	}
}
