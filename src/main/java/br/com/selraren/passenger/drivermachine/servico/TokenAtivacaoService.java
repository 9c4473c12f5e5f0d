/*
 * Sends a login to passageiro/tokenAtivacao, reusing LoginObj for both request and reply. enviar
 * stores the object. prepareToSend sends user_id and login. prepareToReceive replaces the stored
 * object with the parsed reply.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.LoginObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TokenAtivacaoService extends CoreCommJ {

	private static final String URL_LOGIN = "passageiro/tokenAtivacao";
	private static final String USER_ID = "user_id";
	private static final String LOGIN = "login";

	private LoginObj objeto;

	public TokenAtivacaoService(Context context, ICallback callback) {
		super(context, callback, URL_LOGIN, false);
		setShowProgress(true);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// Only the login value and user id go out; no other LoginObj fields are sent.
		addParam(map, LOGIN, objeto.getLogin());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The reply is parsed into a new LoginObj that replaces the request in the field.
		objeto = gson.fromJson(json, LoginObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// prepareToSend dereferences this field, so it is set before super.enviar(); other
		// DefaultObj subtypes throw ClassCastException.
		this.objeto = (LoginObj) objeto;
		return super.enviar();
	}

}
