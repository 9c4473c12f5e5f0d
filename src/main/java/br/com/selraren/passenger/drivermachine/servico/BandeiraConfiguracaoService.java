/*
 * Sends the client id, user id and position to bandeira/configuracao as a POST and parses the
 * reply with Gson. When the reply reports success, it is saved into ConfiguracaoObj on the worker
 * thread before the callback sees it. Callers must use enviar(DefaultObj), because prepareToSend
 * reads the object that call stores.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the brand configuration (see RefreshDataUtil); a successful reply is stored in
 * ConfiguracaoObj, where Util.isTaxiExecutivo and isMotoTaxi read it.
 */
public class BandeiraConfiguracaoService extends CoreCommJ {

	private static final String URL = "bandeira/configuracao";

	private static final String CLIENTE_ID = "cliente_id";
	private static final String USER_ID = "user_id";
	private static final String LATITUDE = "lat";
	private static final String LONGITUDE = "lng";

	/**
	 * Holds the request object from enviar until prepareToSend reads it; prepareToReceive then
	 * replaces it with the parsed reply.
	 */
	private BandeiraConfiguracaoObj objeto;

	public BandeiraConfiguracaoService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(false);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		// addParam drops null values, so a missing id or coordinate is absent from the form
		// instead of being sent as the text null.
		addParam(map, CLIENTE_ID, objeto.getCliente_id());
		addParam(map, USER_ID, objeto.getUser_id());
		addParam(map, LATITUDE, objeto.getLat());
		addParam(map, LONGITUDE, objeto.getLng());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		objeto = gson.fromJson(json, BandeiraConfiguracaoObj.class);
		// Only a successful reply overwrites the stored configuration. A failed one leaves the
		// earlier settings in place, and CoreCommJ turns its error list into the callback's error
		// text.
		if (objeto.isSuccess()) {
			ConfiguracaoObj conf = ConfiguracaoObj.carregar(ctx);
			conf.setBandeiraConfiguracao(objeto);
			conf.salvar(ctx);
		}
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// The request must be stored before super.enviar, which calls prepareToSend at once on
		// this thread; any other DefaultObj subtype fails the cast.
		this.objeto = (BandeiraConfiguracaoObj) objeto;
		return super.enviar();
	}

}
