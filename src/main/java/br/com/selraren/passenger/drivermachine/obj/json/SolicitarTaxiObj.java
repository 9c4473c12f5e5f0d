/*
 * user_id, versao and solicitacao are transient inputs. The non-transient response holds the
 * created ride as DetalhesCorrida, the same type that DetalhesCorridaClienteObj returns.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * A new ride request; the reply is the ride that was created.
 */
public class SolicitarTaxiObj extends DefaultObj {
	private static final long serialVersionUID = 3357264019873315762L;

	private transient String user_id;
	private transient String versao;
	private transient Solicitacao solicitacao;
	/**
	 * Has no setter. getResponse returns null until a reply fills it.
	 */
	private DetalhesCorridaClienteObj.DetalhesCorrida response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public Solicitacao getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Solicitacao solicitacao) {
		this.solicitacao = solicitacao;
	}

	public DetalhesCorridaClienteObj.DetalhesCorrida getResponse() {
		return response;
	}

	/**
	 * Holds only the client id. It is written through setCliente_id and never read back within
	 * this class.
	 */
	public static class Solicitacao implements Serializable {
		private static final long serialVersionUID = -6900411634733960218L;

		private String cliente_id;

		public void setCliente_id(String cliente_id) {
			this.cliente_id = cliente_id;
		}
	}
}
