/*
 * Holds a conversation's subject, last sequence number, unread count, id, type, closed flag and
 * messages. Counts and sequence numbers are kept as strings, and the only logic is the group check
 * on the type.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.GCM.PushPayloadObj;

import java.io.Serializable;

public class Conversa implements Serializable {

	private static final long serialVersionUID = -417960079108273424L;

	private String assunto, ultimo_sequencial, nao_lidas, id, tipo;
	/**
	 * Boxed, so it can be null, and unboxing it directly would throw.
	 */
	private Boolean encerrada;
	private MensagemJson[] mensagens;
	
	public Conversa(PushPayloadObj push) {
	}
	
	/**
	 * Compares case-insensitively against the constant, so "G" and "g" give true, any other type
	 * gives false, and a null tipo gives false without throwing.
	 */
	public boolean isGrupo() {
		return "G".equalsIgnoreCase(tipo);
	}
	
	public String getAssunto() {
		return assunto;
	}
	
	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}
	
	public String getUltimo_sequencial() {
		return ultimo_sequencial;
	}
	
	public void setUltimo_sequencial(String ultimo_sequencial) {
		this.ultimo_sequencial = ultimo_sequencial;
	}
	
	public String getNao_lidas() {
		return nao_lidas;
	}
	
	public void setNao_lidas(String nao_lidas) {
		this.nao_lidas = nao_lidas;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public String getTipo() {
		return tipo;
	}
	
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	
	public Boolean getEncerrada() {
		return encerrada;
	}
	
	public void setEncerrada(Boolean encerrada) {
		this.encerrada = encerrada;
	}
	
	public MensagemJson[] getMensagens() {
		return mensagens;
	}
	
	public void setMensagens(MensagemJson[] mensagens) {
		this.mensagens = mensagens;
	}
}
