/*
 * Registers a passenger-side ride event at solicitacao/registroCorrida. enviar stores the
 * RegistrarEventoCorridaPassageiroObj before the base class runs. prepareToSend maps its user,
 * client and request ids plus registro into form parameters. prepareToReceive returns the parsed
 * reply with the sent registro carried over.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.RegistrarEventoCorridaPassageiroObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RegistrarEventoCorridaPassageiroService extends CoreCommJ {

	private static final String URL = "solicitacao/registroCorrida";

	private static final String USER_ID = "user_id";
	private static final String SOLICITACAO_ID = "id";
	private static final String CLIENTE_ID = "cliente_id";
	private static final String REGISTRO = "registro";
	
	private RegistrarEventoCorridaPassageiroObj objeto;
	/**
	 * Holds the sent registro only while prepareToReceive replaces objeto with the reply.
	 */
	private String registro_aux;

	public RegistrarEventoCorridaPassageiroService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		addParam(map, CLIENTE_ID, objeto.getCliente_id());
		addParam(map, SOLICITACAO_ID, objeto.getId());
		addParam(map, REGISTRO, objeto.getRegistro());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The next line swaps objeto for a freshly parsed reply, so the registro that was sent is
		// saved first and copied back, and the caller can still read it from the result.
		registro_aux = objeto.getRegistro(); 
		objeto = gson.fromJson(json, RegistrarEventoCorridaPassageiroObj.class);
		objeto.setRegistro(registro_aux);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// prepareToSend dereferences this field, so it must be set before super.enviar(); passing
		// any other DefaultObj subtype throws ClassCastException.
		this.objeto = (RegistrarEventoCorridaPassageiroObj) objeto;
		return super.enviar();
	}

}
