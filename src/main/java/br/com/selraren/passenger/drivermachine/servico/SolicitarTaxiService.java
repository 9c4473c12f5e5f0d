/*
 * Creates a new ride request at solicitacao20/nova. enviar stores the SolicitarTaxiObj.
 * prepareToSend sends user_id, versao and the whole solicitacao serialized as JSON.
 * prepareToReceive replaces the stored object with the parsed reply.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.SolicitarTaxiObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SolicitarTaxiService extends CoreCommJ {

	private static final String URL_SOLICITAR_TAXI = "solicitacao20/nova";

	private static final String USER_ID = "user_id";
	private static final String VERSAO = "versao";
	private static final String SOLICITACAO = "solicitacao";

	private SolicitarTaxiObj objeto;

	public SolicitarTaxiService(Context context, ICallback callback) {
		super(context, callback, URL_SOLICITAR_TAXI, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// versao is whatever the caller put on the object; unlike the passenger registration
		// service, this class does not fill it in.
		addParam(map, VERSAO, objeto.getVersao());
		// The full request object travels as one JSON string produced by Gson under the
		// solicitacao key.
		addParam(map, SOLICITACAO, gson.toJson(objeto.getSolicitacao()));
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// Overwrites the request object, so the caller gets the server's view only.
		objeto = gson.fromJson(json, SolicitarTaxiObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Sets the field prepareToSend depends on; must come before super.enviar().
		this.objeto = (SolicitarTaxiObj) objeto;
		return super.enviar();
	}

}
