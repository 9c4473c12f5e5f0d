package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.util.Util;

import java.util.Date;

public class MensagemJson implements Comparable<MensagemJson> {
	public boolean eu;
	public String au;
	public String tu;
	public String dt;
	public String tx;
	public String sq;

	public String getDataStr() {
		return Util.getDataExtenso(dt);
	}

	public Date getData() {
		// Expects dt formatted as "yyyy-MM-dd HH:mm:ss".
		return Util.getDateFromString(dt, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Sorts by sq as a number, in descending order, so "10" comes before "9". A null or
	 * non-numeric sq throws.
	 */
	@Override
	public int compareTo(MensagemJson o) {
		return Long.compare(Long.parseLong(o.sq), Long.parseLong(sq));
	}
}
