/*
 * Every input is transient: op, user_id, cliente, sms_code, fb_access_token and versao. response,
 * a Cliente, is the only field a serialized copy carries.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Registers (op "incluir") or updates (op "alterar", cliente with its id) a passenger; the reply
 * is the stored passenger.
 */
public class TratarPassageiroObj extends DefaultObj {
	private static final long serialVersionUID = 6719850373001452583L;

	private transient String op;
	private transient String user_id;
	private transient Cliente cliente;
	/**
	 * sms_code and fb_access_token have getters here but no setters, so within this class they
	 * stay null.
	 */
	private transient String sms_code;
	private transient String fb_access_token;
	private transient String versao;
	private Cliente response;

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}

	public String getSmsCode() {
		return sms_code;
	}

	public String getFb_access_token() {
		return fb_access_token;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public Cliente getResponse() {
		return response;
	}

	/**
	 * Used both as the passenger sent and as the stored reply. Its id is only readable, and nome
	 * and email are only writable.
	 */
	public static class Cliente implements Serializable {
		private static final long serialVersionUID = -2379144316871150466L;

		private String id;
		private String nome;
		private String email;

		public String getId() {
			return id;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public void setEmail(String email) {
			this.email = email;
		}
	}
}
