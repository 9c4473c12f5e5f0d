/*
 * Carries the fields of the LoginObj response: id, contact strings, a LoginObj.Funcionario and
 * LoginObj.Bandeira, history and card arrays, and a few flags. exigir_ativacao_cliente and
 * possui_cobranca_pendente are turned into Booleans, with absent values read as false.
 * permite_alterar_senha is returned as stored and can be null. It extends nothing, so unlike
 * LoginObj it is not a DefaultObj.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.shared.ClienteCartoesObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteHistoricoObj;
import br.com.selraren.passenger.drivermachine.util.Util;

public class LoginJson {
	private String id;
	private String email;
	private String nome;
	private String telefone;
	private String mensagem;
	/**
	 * Funcionario and Bandeira are non-static inner classes of LoginObj, so building one needs a
	 * LoginObj instance.
	 */
	private LoginObj.Funcionario funcionario;
	private Boolean permite_alterar_senha;
	private String exigir_ativacao_cliente;
	private ClienteHistoricoObj.HistoricoPassageiro[] historico;
	private ClienteCartoesObj.CartaoObj[] cartoes;
	private LoginObj.Bandeira bandeira;
	private String cpf;
	private String status_cliente;
	private String[] fcm_topics;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * getNome_razao/setNome_razao and getNome/setNome read and write the same nome field, so a
	 * value set through either pair is seen through both.
	 */
	public String getNome_razao() {
		return nome;
	}

	public void setNome_razao(String nome) {
		this.nome = nome;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public LoginObj.Funcionario getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(LoginObj.Funcionario funcionario) {
		this.funcionario = funcionario;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Returns false when Util.ehVazio is true or the value is exactly "0", and true for anything
	 * else, e.g. "1" or "00". It never returns null.
	 */
	public Boolean getExigir_ativacao_cliente() {
		if (Util.ehVazio(exigir_ativacao_cliente) || "0".equals(exigir_ativacao_cliente)) {
			return false;
		} else {
			return true;
		}
	}

	public void setExigir_ativacao_cliente(String exigir_ativacao_cliente) {
		this.exigir_ativacao_cliente = exigir_ativacao_cliente;
	}

	public ClienteHistoricoObj.HistoricoPassageiro[] getHistorico() {
		return historico;
	}

	public void setHistorico(ClienteHistoricoObj.HistoricoPassageiro[] historico) {
		this.historico = historico;
	}

	public ClienteCartoesObj.CartaoObj[] getCartoes() {
		return cartoes;
	}

	public void setCartoes(ClienteCartoesObj.CartaoObj[] cartoes) {
		this.cartoes = cartoes;
	}

	public LoginObj.Bandeira getBandeira() {
		return bandeira;
	}

	public void setBandeira(LoginObj.Bandeira bandeira) {
		this.bandeira = bandeira;
	}

	public Boolean getPermite_alterar_senha() {
		return permite_alterar_senha;
	}

	public void setPermite_alterar_senha(Boolean permite_alterar_senha) {
		this.permite_alterar_senha = permite_alterar_senha;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getStatus_cliente() {
		return status_cliente;
	}

	public void setStatus_cliente(String status_cliente) {
		this.status_cliente = status_cliente;
	}

	/**
	 * Declared apart from the other fields; a null value reads as false through the getter below.
	 */
	private Boolean possui_cobranca_pendente;

	public Boolean getPossui_cobranca_pendente() {
		return (possui_cobranca_pendente == null) ? false : possui_cobranca_pendente;
	}

	public void setPossui_cobranca_pendente(Boolean possui_cobranca_pendente) {
		this.possui_cobranca_pendente = possui_cobranca_pendente;
	}

	/**
	 * Returns the array itself, so a caller's changes show in this object.
	 */
	public String[] getFcm_topics() {
		return fcm_topics;
	}

	public void setFcm_topics(String[] fcm_topics) {
		this.fcm_topics = fcm_topics;
	}
}
