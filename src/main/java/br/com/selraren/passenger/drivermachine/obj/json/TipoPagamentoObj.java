package br.com.selraren.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * A payment type of the brand configuration.
 */
public class TipoPagamentoObj implements Serializable {
	private static final long serialVersionUID = -7254406157216659131L;

	private String id;
	private String nome;
}
