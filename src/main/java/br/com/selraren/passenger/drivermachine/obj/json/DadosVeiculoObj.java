/*
 * Vehicle query: the caller sets a user id plus either a driver id or a plate through the matching
 * constructor. The response holds the vehicle's id, plate, passenger count, model and wheelchair
 * flag. All three query fields are transient, so Java serialization keeps only the inherited state
 * and the response.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

public class DadosVeiculoObj extends DefaultObj {

	private static final long serialVersionUID = -4104962196013838431L;

	private transient String user_id;
	private transient String taxista_id;
	private transient String placa;
	
	private DadosVeiculo response;
	
	/**
	 * String.valueOf on an Integer resolves to valueOf(Object), so 42 becomes "42" and a null id
	 * becomes the string "null" instead of null.
	 */
	public DadosVeiculoObj(String user_id, Integer taxista_id) {
		this.user_id = user_id;
		this.taxista_id = String.valueOf(taxista_id);
	}
	
	/**
	 * Leaves taxista_id null. A call passing a literal null as the second argument matches both
	 * two-argument constructors and does not compile without a cast.
	 */
	public DadosVeiculoObj(String user_id, String placa) {
		super();
		this.user_id = user_id;
		this.placa = placa;
	}
	
	public DadosVeiculoObj() {
		//-Default Constructor.
	}
	
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTaxista_id() {
		return taxista_id;
	}

	public void setTaxista_id(String taxista_id) {
		this.taxista_id = taxista_id;
	}
	
	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public DadosVeiculo getResponse() {
		return response;
	}

	public void setResponse(DadosVeiculo response) {
		this.response = response;
	}
	

	public class DadosVeiculo implements Serializable {
		
		/**
		 * passageiros is a string, not a number, so parse it before any arithmetic.
		 */
		private String id, placa, passageiros, modelo;
		private Boolean adaptado_cadeirante;
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getPlaca() {
			return placa;
		}
		public void setPlaca(String placa) {
			this.placa = placa;
		}
		public String getPassageiros() {
			return passageiros;
		}
		public void setPassageiros(String passageiros) {
			this.passageiros = passageiros;
		}
		public Boolean getAdaptado_cadeirante() {
			return adaptado_cadeirante;
		}
		public void setAdaptado_cadeirante(Boolean adaptado_cadeirante) {
			this.adaptado_cadeirante = adaptado_cadeirante;
		}
		public String getModelo() {
			return modelo;
		}
		public void setModelo(String modelo) {
			this.modelo = modelo;
		}
	}
}
