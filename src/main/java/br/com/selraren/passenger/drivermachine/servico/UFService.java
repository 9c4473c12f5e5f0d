/*
 * Supplies the UF list, preferring a copy cached in UFSavedObj over a network call. enviar answers
 * straight from a cached successful reply when the callback is an ICallback. Otherwise it queries
 * the uf endpoint, with progress and error display off. prepareToReceive caches the raw JSON on
 * success and deletes the cache on failure, so a failed reply is never served from cache later.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.UFObj;
import br.com.selraren.passenger.drivermachine.obj.shared.UFSavedObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

public class UFService extends CoreCommJ {

	private static final String URL = "uf";

	private DefaultObj objeto;

	public UFService(Context context, ICallback callback) {
		super(context, callback, URL, true);
		setShowProgress(false);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		// The request carries no parameters, so no map is built.
		return null;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		objeto = gson.fromJson(json, UFObj.class);

		UFSavedObj ufObj = UFSavedObj.carregar(ctx);
		if (objeto.isSuccess()) {
			// The raw reply text is stored, not the parsed object, so enviar can parse it again on
			// the next call.
			ufObj.setUfJson(json);
			ufObj.salvar(ctx);
		} else {
			// An unsuccessful reply clears the cache so the next call goes to the server.
			ufObj.apagar(ctx);
		}
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		this.objeto = objeto;

		// Uses the cached list when available instead of querying the server
		UFSavedObj ufSavedObj = UFSavedObj.carregar(ctx);
		String ultimaConsulta = ufSavedObj.getUfJson();
		// An empty cache skips the shortcut and goes to the server.
		if (!Util.ehVazio(ultimaConsulta)) {
			Gson gson = new Gson();
			try {
				this.objeto = gson.fromJson(ultimaConsulta, UFObj.class);
				// A cached reply is used only if it parses, reports success and the callback is an
				// ICallback; in that case the callback runs synchronously with a null first
				// argument and no network request is made.
				if (this.objeto.isSuccess() && callback instanceof ICallback) {
					((ICallback) callback).callback(null, this.objeto);
					return true;
				}
			} catch (Exception e) {
			}
		}
		// Reached when there is no usable cache or the callback is not an ICallback.
		return super.enviar();
	}

}
