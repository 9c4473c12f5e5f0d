/*
 * Both the user id and the ride are transient, so a serialized copy of this object holds neither
 * of them.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * The passenger rejects the driver's finishing of a ride, which goes back to in progress.
 */
public class RejeitarFinalizacaoObj extends DefaultObj {
	private static final long serialVersionUID = 5530841920766324816L;

	private transient String user_id;
	private transient Solicitacao solicitacao;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Solicitacao getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Solicitacao solicitacao) {
		this.solicitacao = solicitacao;
	}

	/**
	 * Wraps only the ride id. It is written through setId and never read back within this class.
	 */
	public static class Solicitacao implements Serializable {
		private static final long serialVersionUID = -1843275009416613525L;

		private String id;

		public void setId(String id) {
			this.id = id;
		}
	}
}
