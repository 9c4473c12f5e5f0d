/*
 * Collects the data for registering a card (holder name, number, expiry month and year,
 * verification code) together with user and client ids, and keeps the card that comes back in
 * response. Every value is a string passed through unchanged, with no format or length check made
 * here.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteCartoesObj;

public class CadastroCartaoObj extends DefaultObj {
	private static final long serialVersionUID = 1681435898691734838L;

	private String user_id;
	private String cliente_id;
	private String nome_portador;
	private String numero_cartao;
	/**
	 * Month and year are kept as separate strings, so building or checking an expiry date is left
	 * to the caller.
	 */
	private String mes_expiracao;
	private String ano_expiracao;
	private String codigo_verificacao;
	/**
	 * Stays null until setResponse stores a card; setting the request fields above does not fill
	 * it.
	 */
	private ClienteCartoesObj.CartaoObj response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public ClienteCartoesObj.CartaoObj getResponse() {
		return response;
	}

	public void setResponse(ClienteCartoesObj.CartaoObj response) {
		this.response = response;
	}

	public String getCodigo_verificacao() {
		return codigo_verificacao;
	}

	public void setCodigo_verificacao(String codigo_verificacao) {
		this.codigo_verificacao = codigo_verificacao;
	}

	public String getAno_expiracao() {
		return ano_expiracao;
	}

	public void setAno_expiracao(String ano_expiracao) {
		this.ano_expiracao = ano_expiracao;
	}

	public String getMes_expiracao() {
		return mes_expiracao;
	}

	public void setMes_expiracao(String mes_expiracao) {
		this.mes_expiracao = mes_expiracao;
	}

	public String getNome_portador() {
		return nome_portador;
	}

	public void setNome_portador(String nome_portador) {
		this.nome_portador = nome_portador;
	}

	public String getNumero_cartao() {
		return numero_cartao;
	}

	public void setNumero_cartao(String numero_cartao) {
		this.numero_cartao = numero_cartao;
	}
}
