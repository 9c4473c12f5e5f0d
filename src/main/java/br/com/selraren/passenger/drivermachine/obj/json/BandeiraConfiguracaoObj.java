/*
 * Holds the configuration for a bandeira: a few request inputs (client and user ids and a lat/lng
 * position) and a response Configuracao with flags, payment types, request filters, categories,
 * voucher brands and API settings. Most yes/no options arrive as strings, and their getters turn
 * them into booleans by testing for "1". A few options are kept as Boolean objects or as an int
 * instead, so what null means differs from field to field. FiltroSolicitacao and BandeirasVoucher
 * are further nested records, used as element types of Configuracao's arrays.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.util.Util;

public class BandeiraConfiguracaoObj extends DefaultObj {
	private static final long serialVersionUID = 1925083700978782808L;

	/**
	 * The four request inputs are transient, so Java serialization keeps only response, and after
	 * deserialization these four come back null.
	 */
	private transient String cliente_id;
	private transient String user_id;
	private transient Double lat;
	private transient Double lng;
	/**
	 * Starts as an empty Configuracao, so getResponse returns a non-null object unless setResponse
	 * is given null; at that point its fields are null, or zero for the int flag.
	 */
	private Configuracao response = new Configuracao();
	
	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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
	
	public Configuracao getResponse() {
		return response;
	}

	public void setResponse(Configuracao response) {
		this.response = response;
	}

	/**
	 * A non-static inner class, so each instance refers to an enclosing BandeiraConfiguracaoObj;
	 * the field initializer above supplies that reference for the default response.
	 */
	public class Configuracao {
		private String bandeira_configuracao_id;
		/**
		 * Kept as a Boolean and returned as stored, so getConfiguracao_por_area may return null.
		 */
		private Boolean configuracao_por_area;
		/**
		 * The array getters and setters pass the array itself, with no copy, so changes made
		 * through a returned array show in this object.
		 */
		private TipoPagamentoObj tipo_pagamento[];
		private FiltroSolicitacao filtros_solicitacao[];
		private String tipo_bandeira;
		private String estimativa_prefixada_app;
		/**
		 * String flags like this one are stored exactly as received and only their getters
		 * interpret them, so the setters accept any string.
		 */
		private String permite_selecao_taxista_app;
		private String permite_agendamento_app;
		private String apenas_eticket;
		private String numero_voucher_obrigatorio;
		private String exibe_serie_voucher;
		private String serie_voucher_obrigatoria;
		private String sigla_moeda;
		/**
		 * An int rather than a string flag: it defaults to 0, and the getter counts only the value
		 * 1 as enabled.
		 */
		private int    habilita_auto_complete_app;
		private String observacao_obrigatoria_app;
		private String legenda_observacao;
		private String exibir_endereco_desejado;
		private String exigir_endereco_desejado;
		private String exibir_estimativa_corrida;
		private String exigir_confirmacao_telefone;
		private String exibir_cadastro_passageiro;
		private BandeirasVoucher[] bandeirasVoucher;
		private String url_sobre;
		private String chave_google_api;
		private String exigir_cpf_passageiro;
		private String exigir_cpf_passageiro_existente;
		private CategoriaObj[] categorias;
		private String autocomplete_api_url;
		/**
		 * Nullable; code that unboxes the getter's result into an int throws NullPointerException
		 * when no delay was set.
		 */
		private Integer autocomplete_delay;
		private String geocode_api_url;
		/**
		 * These Boolean flags have getters that return the stored object, so unlike the "1" string
		 * flags they can yield null.
		 */
		private Boolean exibe_calculadora;
		private Boolean exibe_favoritos;
		private Boolean exibe_trasporta_cadeirantes;
		private Boolean exibe_transporta_encomendas;
		private Boolean exibe_trasporta_animais;
		private Boolean exibe_motorista_mulher;

		public Boolean getExibe_favoritos() {
			return exibe_favoritos;
		}

		public void setExibe_favoritos(Boolean exibe_favoritos) {
			this.exibe_favoritos = exibe_favoritos;
		}

		public Boolean getExibe_calculadora() {
			return exibe_calculadora;
		}

		public void setExibe_calculadora(Boolean exibe_calculadora) {
			this.exibe_calculadora = exibe_calculadora;
		}

		public Boolean getExibe_motorista_mulher() {
			return this.exibe_motorista_mulher;
		}

		public void setExibe_motorista_mulher(Boolean exibe) {
			this.exibe_motorista_mulher = exibe;
		}

		public Boolean getExibe_trasporta_animais() {
			return this.exibe_trasporta_animais;
		}

		public void setExibe_trasporta_animais(Boolean exibe) {
			this.exibe_trasporta_animais = exibe;
		}

		public Boolean getExibe_transporta_encomendas() {
			return this.exibe_transporta_encomendas;
		}

		public void setExibe_transporta_encomendas(Boolean exibe) {
			this.exibe_transporta_encomendas = exibe;
		}

		public Boolean getExibe_trasporta_cadeirantes() {
			return exibe_trasporta_cadeirantes;
		}

		public void setExibe_trasporta_cadeirantes(Boolean exibe_trasporta_cadeirantes) {
			this.exibe_trasporta_cadeirantes = exibe_trasporta_cadeirantes;
		}

		public BandeirasVoucher[] getBandeirasVoucher() {
			return bandeirasVoucher;
		}

		public void setBandeirasVoucher(BandeirasVoucher[] bandeirasVoucher) {
			this.bandeirasVoucher = bandeirasVoucher;
		}

		public String getLegenda_observacao() {
			return legenda_observacao;
		}

		public void setLegenda_observacao(String legenda_observacao) {
			this.legenda_observacao = legenda_observacao;
		}
		
		public boolean getObservacao_obrigatoria_app() {
			// The string flag getters follow this rule: true only for exactly "1", while null,
			// "0", "true" or " 1" all give false. The null test comes first so that equals is
			// never called on null.
			return observacao_obrigatoria_app != null && observacao_obrigatoria_app.equals("1");
		}

		public void setObservacao_obrigatoria_app(String observacao_obrigatoria_app) {
			this.observacao_obrigatoria_app = observacao_obrigatoria_app;
		}

		public boolean getPermite_selecao_taxista_app() {
			return permite_selecao_taxista_app != null && permite_selecao_taxista_app.equals("1");
		}

		public void setPermite_selecao_taxista_app(String permite_selecao_taxista_app) {
			this.permite_selecao_taxista_app = permite_selecao_taxista_app;
		}

		public boolean getPermite_agendamento_app() {
			return permite_agendamento_app != null && permite_agendamento_app.equals("1");
		}

		public void setPermite_agendamento_app(String permite_agendamento_app) {
			this.permite_agendamento_app = permite_agendamento_app;
		}

		public boolean getNumero_voucher_obrigatorio() {
			return numero_voucher_obrigatorio != null && numero_voucher_obrigatorio.equals("1");
		}

		public void setNumero_voucher_obrigatorio(String numero_voucher_obrigatorio) {
			this.numero_voucher_obrigatorio = numero_voucher_obrigatorio;
		}

		public boolean getExibe_serie_voucher() {
			return exibe_serie_voucher != null && exibe_serie_voucher.equals("1");
		}

		public void setExibe_serie_voucher(String exibe_serie_voucher) {
			this.exibe_serie_voucher = exibe_serie_voucher;
		}

		public boolean getSerie_voucher_obrigatoria() {
			return serie_voucher_obrigatoria != null && serie_voucher_obrigatoria.equals("1");
		}

		public void setSerie_voucher_obrigatoria(String serie_voucher_obrigatoria) {
			this.serie_voucher_obrigatoria = serie_voucher_obrigatoria;
		}

		public String getSigla_moeda() {
			return sigla_moeda;
		}

		public void setSigla_moeda(String sigla_moeda) {
			this.sigla_moeda = sigla_moeda;
		}

		public boolean getApenas_eticket() {
			return apenas_eticket != null && apenas_eticket.equals("1");
		}

		public void setApenas_eticket(String apenas_eticket) {
			this.apenas_eticket = apenas_eticket;
		}

		public boolean getExibir_endereco_desejado() {
			return exibir_endereco_desejado != null && exibir_endereco_desejado.equals("1");
		}

		public void setExibir_endereco_desejado(String exibir_endereco_desejado) {
			this.exibir_endereco_desejado = exibir_endereco_desejado;
		}

		public boolean getExigir_endereco_desejado() {
			return exigir_endereco_desejado != null && exigir_endereco_desejado.equals("1");
		}

		public void setExigir_endereco_desejado(String exigir_endereco_desejado) {
			this.exigir_endereco_desejado = exigir_endereco_desejado;
		}

		public boolean getExibir_estimativa_corrida() {
			return exibir_estimativa_corrida != null && exibir_estimativa_corrida.equals("1");
		}

		public void setExibir_estimativa_corrida(String exibir_estimativa_corrida) {
			this.exibir_estimativa_corrida = exibir_estimativa_corrida;
		}

		public boolean getEstimativa_prefixada_app() {
			return estimativa_prefixada_app != null && estimativa_prefixada_app.equals("1");
		}

		public void setEstimativa_prefixada_app(String estimativa_prefixada) {
			this.estimativa_prefixada_app = estimativa_prefixada;
		}

		public boolean getHabilita_auto_complete_app() {
			// Only 1 enables it; 0 (the default) or 2 gives false.
			return this.habilita_auto_complete_app == 1;
		}

		public void setHabilita_auto_complete_app(int habilita_auto_complete_app) {
			this.habilita_auto_complete_app = habilita_auto_complete_app;
		}

		public TipoPagamentoObj[] getTipo_pagamento() {
			return tipo_pagamento;
		}

		public void setTipo_pagamento(TipoPagamentoObj[] tipo_pagamento) {
			this.tipo_pagamento = tipo_pagamento;
		}

		public FiltroSolicitacao[] getFiltros_solicitacao() {
			return filtros_solicitacao;
		}

		public void setFiltros_solicitacao(FiltroSolicitacao[] filtros_solicitacao) {
			this.filtros_solicitacao = filtros_solicitacao;
		}

		public String getTipo_bandeira() {
			return tipo_bandeira;
		}

		public void setTipo_bandeira(String tipo_bandeira) {
			this.tipo_bandeira = tipo_bandeira;
		}

		public Boolean getConfiguracao_por_area() {
			return configuracao_por_area;
		}

		public void setConfiguracao_por_area(Boolean configuracao_por_area) {
			this.configuracao_por_area = configuracao_por_area;
		}

		public boolean getExigir_confirmacao_telefone() {
			// Putting the literal first makes the call null-safe, with the same result as the
			// explicit null test used by the other flags.
			return "1".equals(exigir_confirmacao_telefone);
		}

		public void setExigir_confirmacao_telefone(String exigir_confirmacao_telefone) {
			this.exigir_confirmacao_telefone = exigir_confirmacao_telefone;
		}

		public boolean getExibir_cadastro_passageiro() {
			return (exibir_cadastro_passageiro != null && exibir_cadastro_passageiro.equals("1"));
		}

		public void setExibir_cadastro_passageiro(String exibir_cadastro_passageiro) {
			this.exibir_cadastro_passageiro = exibir_cadastro_passageiro;
		}

		public String getUrlSobre() {
			return url_sobre;
		}

		public void setUrlSobre(String url) {
			this.url_sobre = url;
		}

		public String getChave_google_api() {
			return chave_google_api;
		}

		public void setChave_google_api(String key) {
			this.chave_google_api = key;
		}

		/**
		 * Declared as Boolean but never null, since it is computed from the stored string.
		 */
		public Boolean getExigir_cpf_passageiro() {
			return "1".equals(this.exigir_cpf_passageiro);
		}

		public void setExigir_cpf_passageiro(Boolean bool) {
			// Maps true to "1" and false to "0"; a null argument throws NullPointerException when
			// the Boolean is unboxed for the ternary.
			this.exigir_cpf_passageiro = bool ? "1" : "0";
		}

		/**
		 * Same "1" test as getExigir_cpf_passageiro, and its setter has the same null-argument
		 * rule.
		 */
		public Boolean getExigir_cpf_passageiro_existente() {
			return "1".equals(this.exigir_cpf_passageiro_existente);
		}

		public void setExigir_cpf_passageiro_existente(Boolean bool) {
			this.exigir_cpf_passageiro_existente = bool ? "1" : "0";
		}

		public CategoriaObj[] getCategorias() {
			return categorias;
		}

		public void setCategorias(CategoriaObj[] categorias) {
			this.categorias = categorias;
		}

		public String getGeocode_api_url() {
			return geocode_api_url;
		}

		public void setGeocode_api_url(String string) {
			this.geocode_api_url = string;
		}

		public Integer getAutocomplete_delay() {
			return this.autocomplete_delay;
		}

		public void setAutocomplete_delay(Integer delay) {
			this.autocomplete_delay = delay;
		}

		public String getAutocomplete_api_url() {
			return autocomplete_api_url;
		}

		public void setAutocomplete_api_url(String string) {
			this.autocomplete_api_url = string;
		}

		public String getBandeira_configuracao_id() {
			return bandeira_configuracao_id;
		}

		public void setBandeira_configuracao_id(String id) {
			this.bandeira_configuracao_id = id;
		}
	}


	/**
	 * A request filter with an id, a name and a label; getStringIdentifier gives the key to use
	 * for it, and equals compares all three fields.
	 */
	public class FiltroSolicitacao {

		private Integer filtro_id;
		private String filtro_nome;

		private String label;

		public String getFiltro_nome() {
			return filtro_nome;
		}

		public void setFiltro_nome(String filtro_nome) {
			this.filtro_nome = filtro_nome;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public Integer getFiltro_id() {
			return filtro_id;
		}

		public void setFiltro_id(Integer filtro_id) {
			this.filtro_id = filtro_id;
		}

		/**
		 * Uses the name unless Util.ehVazio returns true for it, in which case it builds a key
		 * from the id: such a name with id 7 gives "usa_filtro_7", and a null id gives
		 * "usa_filtro_null" through string concatenation.
		 */
		public String getStringIdentifier() {
			String filtro_nome = getFiltro_nome();
			return Util.ehVazio(filtro_nome) ?  "usa_filtro_" + getFiltro_id() : filtro_nome;
		}

		/**
		 * Name and label compare without regard to case, and the id compares exactly. A null
		 * name, label or id equals only a null one.
		 */
		@Override
		public boolean equals(Object obj) {
			// Requires the exact same runtime class, so an instance of a subclass never equals a
			// plain FiltroSolicitacao, nor the reverse.
			if (obj != null && obj.getClass() == getClass()) {
				FiltroSolicitacao filtroSolicitacao = (FiltroSolicitacao) obj;
				return (getFiltro_nome() == null ? filtroSolicitacao.getFiltro_nome() == null : getFiltro_nome().equalsIgnoreCase(filtroSolicitacao.getFiltro_nome())) &&
						(getLabel() == null ? filtroSolicitacao.getLabel() == null : getLabel().equalsIgnoreCase(filtroSolicitacao.getLabel())) &&
						java.util.Objects.equals(getFiltro_id(), filtroSolicitacao.getFiltro_id());
			}
			return false;
		}
	}

	/**
	 * A voucher brand record with an id, a name and a razao_social, all strings, used as the
	 * element type of Configuracao's bandeirasVoucher array.
	 */
	public class BandeirasVoucher {
		private String id;
		private String nome;
		private String razao_social;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public String getRazao_social() {
			return razao_social;
		}

		public void setRazao_social(String razao_social) {
			this.razao_social = razao_social;
		}
	}
}
