/*
 * Posts a rejection of a ride's finalization to solicitacao/rejeitarFinalizacao. enviar stores the
 * RejeitarFinalizacaoObj. prepareToSend turns it into a two-entry form map. prepareToReceive
 * replaces it with the Gson-parsed reply that the caller receives.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.RejeitarFinalizacaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RejeitarFinalizacaoService extends CoreCommJ {

	private static final String URL = "solicitacao/rejeitarFinalizacao";

	private static final String USER_ID = "user_id";
	private static final String SOLICITACAO = "solicitacao";

	private RejeitarFinalizacaoObj objeto;

	public RejeitarFinalizacaoService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// The nested solicitacao object goes as one JSON string produced by Gson, not as separate
		// form fields.
		addParam(map, SOLICITACAO, gson.toJson(objeto.getSolicitacao()));
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// Replaces the request object outright, so no request data is carried into the result.
		objeto = gson.fromJson(json, RejeitarFinalizacaoObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Sets the field prepareToSend reads; it has to happen before super.enviar().
		this.objeto = (RejeitarFinalizacaoObj) objeto;
		return super.enviar();
	}

}
