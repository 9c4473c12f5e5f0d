/*
 * Carries a passenger's cancellation of a ride: user, ride and client ids, a cancellation reason
 * id, and two yes/no markers stored as "1" or "0" strings.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class CancelarCorridaPassageiroObj extends DefaultObj {
	private static final long serialVersionUID = -8837672085125769280L;

	private String user_id;
	private String id;
	private String motivo_cancelamento_id;
	private String cliente_id;

	/**
	 * Both markers stay null until their setter runs; after that they hold only "1" for true or
	 * "0" for false.
	 */
	private String visualizou_taxa_cancelamento;
	private String confirmou_mensagem_cancelamento;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public String getVisualizouTaxaCancelamento() {
		return this.visualizou_taxa_cancelamento;
	}

	public void setVisualizouTaxaCancelamento(boolean visualizou) {
		this.visualizou_taxa_cancelamento = visualizou ? "1" : "0";
	}

	/**
	 * Writes confirmou_mensagem_cancelamento; the matching getter is named
	 * getConfirmouMensagemCancelamento, not getConfirmouMensagem.
	 */
	public void setConfirmouMensagem(boolean confirmouMensagem) {
		this.confirmou_mensagem_cancelamento = confirmouMensagem ? "1" : "0";
	}

	public String getConfirmouMensagemCancelamento() {
		return this.confirmou_mensagem_cancelamento;
	}
}
