package br.com.selraren.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * An error about one field of a request (DefaultObj.validationErrors).
 */
public class ValidationErrors implements Serializable {
	private static final long serialVersionUID = 3112806593204871207L;

	private String campo;
	private String mensagem;
}
