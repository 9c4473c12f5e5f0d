package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Asks for the details of a ride; the reply carries its status, message, record and the polling
 * interval in seconds.
 */
public class DetalhesCorridaClienteObj extends DefaultObj {
	private static final long serialVersionUID = -2861377306155478142L;

	private transient String registrationId;
	private transient String clienteId;
	private transient String solicitacaoId;
	private DetalhesCorrida response;

	public DetalhesCorridaClienteObj(String registrationId, String clienteId, String solicitacaoId) {
		this.registrationId = registrationId;
		this.clienteId = clienteId;
		this.solicitacaoId = solicitacaoId;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public String getClienteId() {
		return clienteId;
	}

	public String getSolicitacaoId() {
		return solicitacaoId;
	}

	public DetalhesCorrida getResponse() {
		return response;
	}

	/**
	 * A ride as the server reports it (also the reply of a new request).
	 */
	public static class DetalhesCorrida implements Serializable {
		private static final long serialVersionUID = 7390861424458152215L;

		private String id;
		private String status;
		private String mensagem_cliente;
		private Integer tempo_atualizacao;
		private RegistroCorridaObj registro_corrida;

		public String getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getMensagem_cliente() {
			return mensagem_cliente;
		}

		public Integer getTempo_atualizacao() {
			return tempo_atualizacao;
		}

		public RegistroCorridaObj getRegistro_corrida() {
			return registro_corrida;
		}
	}
}
