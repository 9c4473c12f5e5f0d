/*
 * The user id and the search point are transient inputs. force_logout, message and response are
 * the fields a serialized copy carries. Taxi is shared with TaxiPosicaoObj as its reply type.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Taxis near a point, nearest first. force_logout with its message tells that the server no
 * longer knows this user.
 */
public class TaxiProximoObj extends DefaultObj {
	private static final long serialVersionUID = -3076207617540286342L;

	private transient String user_id;
	private transient Double latitude;
	private transient Double longitude;
	/**
	 * A primitive, so a reply without this field reads as false and never as null.
	 */
	private boolean force_logout;
	private String message;
	/**
	 * May be null when no reply has been read. getResponse returns this same array rather than a
	 * copy, so a change a caller makes to it shows in this object.
	 */
	private Taxi[] response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public boolean getForce_logout() {
		return force_logout;
	}

	public String getMessage() {
		return message;
	}

	public Taxi[] getResponse() {
		return response;
	}

	/**
	 * A taxi's position (also the reply of TaxiPosicaoObj).
	 */
	public static class Taxi implements Serializable {
		private static final long serialVersionUID = 1146930245317040761L;

		private String taxista_id;
		/**
		 * Boxed, so a taxi without a position has null lat or lng. Callers must check for null
		 * before unboxing.
		 */
		private Double lat;
		private Double lng;

		public String getTaxista_id() {
			return taxista_id;
		}

		public Double getLat() {
			return lat;
		}

		public Double getLng() {
			return lng;
		}
	}
}
