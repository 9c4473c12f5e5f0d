/*
 * Holds a three-level response tree for a user and driver id. Each CorridaJson lists its
 * EventoSolicitacao entries, and each event lists TaxistaEventoSolicitacao entries with a driver
 * id, coordinates and a distance. The two ids are transient, so Java serialization keeps only the
 * inherited state and the response tree. No class here has logic: callers walk the arrays directly
 * and must handle null arrays and null boxed values at every level.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

public class CorridasDisponiveisObj extends DefaultObj {

	private static final long serialVersionUID = 6569270775961491395L;

	/**
	 * Transient, like taxista_id below, so both read back as null after deserialization.
	 */
	private transient String user_id;
	private transient String taxista_id;
	
	private CorridaJson[] response;
	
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
	
	public CorridaJson[] getResponse() {
		return response;
	}

	public void setResponse(CorridaJson[] response) {
		this.response = response;
	}



	/**
	 * Non-static inner class, so each instance keeps a reference to its enclosing
	 * CorridasDisponiveisObj.
	 */
	public class CorridaJson implements Serializable {
		
		private String id;
		/**
		 * Boxed Boolean with three states: true, false, or null when absent. Boolean.TRUE.equals
		 * tests it without unboxing.
		 */
		private Boolean cliente_especificou_taxista;
		private EventoSolicitacao[] eventoSolicitacaos;
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public Boolean getCliente_especificou_taxista() {
			return cliente_especificou_taxista;
		}
		public void setCliente_especificou_taxista(
				Boolean cliente_especificou_taxista) {
			this.cliente_especificou_taxista = cliente_especificou_taxista;
		}
		public EventoSolicitacao[] getEventoSolicitacaos() {
			return eventoSolicitacaos;
		}
		public void setEventoSolicitacaos(EventoSolicitacao[] eventoSolicitacaos) {
			this.eventoSolicitacaos = eventoSolicitacaos;
		}
	}

	public class EventoSolicitacao implements Serializable {
		
		private String id;
		private String tipo_evento_solicitacao;
		/**
		 * The date and time stay an unparsed string, and no format is checked here.
		 */
		private String data_hora;
		private TaxistaEventoSolicitacao[] taxistaEventoSolicitacaos;
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getTipo_evento_solicitacao() {
			return tipo_evento_solicitacao;
		}
		public void setTipo_evento_solicitacao(String tipo_evento_solicitacao) {
			this.tipo_evento_solicitacao = tipo_evento_solicitacao;
		}
		public String getData_hora() {
			return data_hora;
		}
		public void setData_hora(String data_hora) {
			this.data_hora = data_hora;
		}
		public TaxistaEventoSolicitacao[] getTaxistaEventoSolicitacaos() {
			return taxistaEventoSolicitacaos;
		}
		public void setTaxistaEventoSolicitacaos(
				TaxistaEventoSolicitacao[] taxistaEventoSolicitacaos) {
			this.taxistaEventoSolicitacaos = taxistaEventoSolicitacaos;
		}

		/**
		 * Inner class of EventoSolicitacao, so creating one needs an EventoSolicitacao instance,
		 * which in turn needs a CorridasDisponiveisObj.
		 */
		public class TaxistaEventoSolicitacao implements Serializable {
			
			private String id;
			private String taxista_id;
			private Double lat;
			private Double lng;
			/**
			 * Null when absent, so code that sorts or sums by distance must check it before
			 * unboxing.
			 */
			private Double distancia_km;
			
			public String getId() {
				return id;
			}
			public void setId(String id) {
				this.id = id;
			}
			public String getTaxista_id() {
				return taxista_id;
			}
			public void setTaxista_id(String taxista_id) {
				this.taxista_id = taxista_id;
			}
			public Double getLat() {
				return lat;
			}
			public void setLat(Double lat) {
				this.lat = lat;
			}
			public Double getLng() {
				return lng;
			}
			public void setLng(Double lng) {
				this.lng = lng;
			}
			public Double getDistancia_km() {
				return distancia_km;
			}
			public void setDistancia_km(Double distancia_km) {
				this.distancia_km = distancia_km;
			}
		}
	}
}
