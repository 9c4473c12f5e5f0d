/*
 * Requests a new ride built from an existing request through solicitacao/novaBaseadaExistente.
 * enviar stores the SolicitarTaxiNovamenteObj. prepareToSend sends its user id, the existing
 * request's id under the key id, and the client id. prepareToReceive returns the parsed reply in
 * place of the request object.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.SolicitarTaxiNovamenteObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SolicitarTaxiNovamenteService extends CoreCommJ {

	private static final String URL_SOLICITAR_TAXI = "solicitacao/novaBaseadaExistente";

	private static final String USER_ID = "user_id";
	private static final String SOLICITACAO_ID = "id";
	private static final String CLIENTE_ID = "cliente_id";

	private SolicitarTaxiNovamenteObj objeto;

	public SolicitarTaxiNovamenteService(Context context, ICallback callback) {
		super(context, callback, URL_SOLICITAR_TAXI, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// The id of the earlier request is sent under the plain key id, matching the other ride
		// services here.
		addParam(map, SOLICITACAO_ID, objeto.getId());
		addParam(map, CLIENTE_ID, objeto.getCliente_id());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// After this line the field holds only what the server returned; request values are not
		// carried over.
		objeto = gson.fromJson(json, SolicitarTaxiNovamenteObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Stored first because prepareToSend reads it once super.enviar() runs.
		this.objeto = (SolicitarTaxiNovamenteObj) objeto;
		return super.enviar();
	}

}
