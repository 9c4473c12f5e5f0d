/*
 * Registers a driver-side ride event at the same solicitacao/registroCorrida endpoint as the
 * passenger variant, but identifies the sender by taxista_id instead of cliente_id. The object
 * handed to enviar feeds prepareToSend. prepareToReceive returns the parsed reply with the
 * request's registro restored.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.RegistrarEventoCorridaTaxistaObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RegistrarEventoCorridaTaxistaService extends CoreCommJ {

	private static final String URL = "solicitacao/registroCorrida";

	private static final String USER_ID = "user_id";
	private static final String SOLICITACAO_ID = "id";
	private static final String TAXI_ID = "taxista_id";
	private static final String REGISTRO = "registro";
	
	private RegistrarEventoCorridaTaxistaObj objeto;
	/**
	 * Temporary copy of the sent registro, needed only across the overwrite in prepareToReceive.
	 */
	private String registro_aux;

	public RegistrarEventoCorridaTaxistaService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// taxista_id takes the place that cliente_id has in the passenger version; the other three
		// keys match it.
		addParam(map, TAXI_ID, objeto.getTaxista_id());
		addParam(map, SOLICITACAO_ID, objeto.getId());
		addParam(map, REGISTRO, objeto.getRegistro());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// Gson builds a new object from the reply, so the registro from the request is saved here
		// and set back on the result afterwards.
		registro_aux = objeto.getRegistro(); 
		objeto = gson.fromJson(json, RegistrarEventoCorridaTaxistaObj.class);
		objeto.setRegistro(registro_aux);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Must precede super.enviar() because prepareToSend reads this field; any other DefaultObj
		// subtype fails the cast.
		this.objeto = (RegistrarEventoCorridaTaxistaObj) objeto;
		return super.enviar();
	}

}
