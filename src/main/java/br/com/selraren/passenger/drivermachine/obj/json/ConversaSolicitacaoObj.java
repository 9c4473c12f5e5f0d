/*
 * Pairs a client id and a request id with the Conversa returned for them.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class ConversaSolicitacaoObj extends DefaultObj {

	/**
	 * Unlike the id fields in the sibling classes, these are not transient, so Java serialization
	 * keeps them along with the response.
	 */
	private String cliente_id, solicitacao_id;
	private Conversa response;

	public Conversa getResponse() {
		return response;
	}

	public void setResponse(Conversa response) {
		this.response = response;
	}

	public String getCliente_id() {
		return cliente_id;
	}
	
	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}
	
	public String getSolicitacao_id() {
		return solicitacao_id;
	}
	
	public void setSolicitacao_id(String solicitacao_id) {
		this.solicitacao_id = solicitacao_id;
	}

}
