/*
 * Holds a trip estimate as a raw time and distance, with a display string for each and an error
 * text. Each raw setter fills both its raw field and its formatted field, which keeps each pair in
 * step.
 */
package br.com.selraren.passenger.drivermachine.obj.estimativa;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.util.Util;

import java.io.Serializable;

public class PrevisaoObj implements Serializable {
	private static final long serialVersionUID = 3596151456809057218L;
	private String tempo;
	private String distancia;
	private String erro;

	private Integer time;
	private Double distance;

	public void setRawTempo(Context c, Integer time) {
		this.time = time;
		// A null time reaches formataTempo as the text "null", because String.valueOf takes its
		// Object overload here.
		this.tempo = Util.formataTempo(c, String.valueOf(time));
	}

	public void setRawDistancia(Double distancia) {
		this.distance = distancia;
		this.distancia = Util.getDistanciaFormatada(distancia);
	}

	public Double getRawDistancia() {
		return this.distance;
	}

	public Integer getRawTempo() {
		return this.time;
	}

	public String getDistancia() {
		return distancia;
	}

	public String getTempo() {
		return tempo;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}
}
