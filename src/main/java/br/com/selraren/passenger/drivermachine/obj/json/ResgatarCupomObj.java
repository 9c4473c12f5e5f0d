/*
 * Redeems a coupon code for a user. user_id is transient, so serialization keeps only
 * codigo_cupom. The camel-case accessors work on the snake-case field.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class ResgatarCupomObj extends DefaultObj {
	private static final long serialVersionUID = -4459117532790962307L;

	private transient String user_id;
	private String codigo_cupom;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCodigoCupom() {
		return codigo_cupom;
	}

	public void setCodigoCupom(String codigoCupom) {
		this.codigo_cupom = codigoCupom;
	}
}
