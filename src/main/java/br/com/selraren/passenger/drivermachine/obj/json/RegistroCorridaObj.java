package br.com.selraren.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * A ride record (registro, see RegistroCorridaEnum) with the name the server gives it.
 */
public class RegistroCorridaObj implements Serializable {
	private static final long serialVersionUID = 4021735195370219811L;

	private String registro;
	private String nome;

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
