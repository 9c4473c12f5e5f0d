/*
 * Pairs a user id and a client card id with a response typed as the card class from
 * ClienteCartoesObj. Both ids are transient, so Java serialization leaves them out and keeps only
 * the inherited state and the response card.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteCartoesObj;

public class DesativarCartaoObj extends DefaultObj {

	private static final long serialVersionUID = -2723470920264585607L;

	private transient String user_id;
	private transient String cartao_cliente_id;
	
	private ClienteCartoesObj.CartaoObj response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCartao_cliente_id() {
		return cartao_cliente_id;
	}

	public void setCartao_cliente_id(String cartao_cliente_id) {
		this.cartao_cliente_id = cartao_cliente_id;
	}

	public ClienteCartoesObj.CartaoObj getResponse() {
		return response;
	}

	public void setResponse(ClienteCartoesObj.CartaoObj response) {
		this.response = response;
	}
}
