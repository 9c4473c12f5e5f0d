/*
 * Holds four string fields and a MensagemJson array in response, with no logic beyond accessors.
 * None of its fields is transient, so all of them are written when the object is serialized.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class ListaMensagensObj extends DefaultObj {
	private static final long serialVersionUID = -2123943233528884829L;
	private String cliente_id;
	/**
	 * Returned as the array itself; MensagemJson's compareTo orders it by sq, highest first.
	 */
	private MensagemJson[] response;
	private String ultima;
	private String conversa_id;
	private String texto;

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public MensagemJson[] getResponse() {
		return response;
	}

	public void setResponse(MensagemJson[] response) {
		this.response = response;
	}

	public String getUltima() {
		return ultima;
	}

	public void setUltima(String ultima) {
		this.ultima = ultima;
	}

	public String getConversa_id() {
		return conversa_id;
	}

	public void setConversa_id(String conversa_id) {
		this.conversa_id = conversa_id;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}
}
