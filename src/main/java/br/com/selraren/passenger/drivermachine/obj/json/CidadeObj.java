/*
 * Holds a city lookup: a state id set by the caller and the array of city records returned, each
 * with a name and four Double charge values. The id is transient, so Java serialization keeps only
 * the inherited state and the response array.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

public class CidadeObj extends DefaultObj {

	private static final long serialVersionUID = 1681435898691734838L;

	/**
	 * Transient, so it reads back as null after deserialization.
	 */
	private transient String uf_id;
	private CidadeJson[] response;
	
	public String getUf_id() {
		return uf_id;
	}

	public void setUf_id(String uf_id) {
		this.uf_id = uf_id;
	}

	public CidadeJson[] getResponse() {
		return response;
	}

	public void setResponse(CidadeJson[] response) {
		this.response = response;
	}

	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing CidadeObj and
	 * cannot be created without one.
	 */
	public class CidadeJson implements Serializable {
		
		private String id;
		private String uf_id;
		private String nome_cidade;
		/**
		 * These boxed Doubles stay null when a value is absent, and unboxing one into a double
		 * then throws NullPointerException.
		 */
		private Double valor_taxa_cobranca;
		private Double valor_bandeirada;
		private Double valor_kilometragem;
		private Double valor_parado;
		
		/**
		 * Returns only the city name, so the text is null when nome_cidade was never set.
		 */
		@Override
		public String toString() {
			return nome_cidade;
		}
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getUf_id() {
			return uf_id;
		}
		public void setUf_id(String uf_id) {
			this.uf_id = uf_id;
		}
		public String getNome_cidade() {
			return nome_cidade;
		}
		public void setNome_cidade(String nome_cidade) {
			this.nome_cidade = nome_cidade;
		}
		public Double getValor_taxa_cobranca() {
			return valor_taxa_cobranca;
		}
		public void setValor_taxa_cobranca(Double valor_taxa_cobranca) {
			this.valor_taxa_cobranca = valor_taxa_cobranca;
		}
		public Double getValor_bandeirada() {
			return valor_bandeirada;
		}
		public void setValor_bandeirada(Double valor_bandeirada) {
			this.valor_bandeirada = valor_bandeirada;
		}
		public Double getValor_kilometragem() {
			return valor_kilometragem;
		}
		public void setValor_kilometragem(Double valor_kilometragem) {
			this.valor_kilometragem = valor_kilometragem;
		}
		public Double getValor_parado() {
			return valor_parado;
		}
		public void setValor_parado(Double valor_parado) {
			this.valor_parado = valor_parado;
		}
	}
}
