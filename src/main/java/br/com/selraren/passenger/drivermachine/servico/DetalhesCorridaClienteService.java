/*
 * Posts the registration id, client id and ride id to solicitacao/detalhesCorridaCliente and
 * parses the reply with Gson into a DetalhesCorridaClienteObj. That object goes to the callback
 * without being stored anywhere else. The object passed to enviar supplies the params and is then
 * replaced by the reply.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the stored ride's details; the ride polling (SE_DetalhesCorridaPassageiro) calls it
 * from a background thread, so it shows neither progress nor errors.
 */
public class DetalhesCorridaClienteService extends CoreCommJ {

	private static final String URL = "solicitacao/detalhesCorridaCliente";

	private static final String REGISTRATION_ID = "registration_id";
	private static final String CLIENTE_ID = "cliente_id";
	private static final String SOLICITACAO_ID = "id";

	private DetalhesCorridaClienteObj objeto;

	public DetalhesCorridaClienteService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(false);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Null fields are left out of the form by addParam, so a request missing an id is still
		// sent, just without that key.
		addParam(map, REGISTRATION_ID, objeto.getRegistrationId());
		addParam(map, CLIENTE_ID, objeto.getClienteId());
		addParam(map, SOLICITACAO_ID, objeto.getSolicitacaoId());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The parsed object reaches the callback even when it reports failure; in that case
		// CoreCommJ joins its error list into the error text.
		objeto = gson.fromJson(json, DetalhesCorridaClienteObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		this.objeto = (DetalhesCorridaClienteObj) objeto;
		return super.enviar();
	}

}
