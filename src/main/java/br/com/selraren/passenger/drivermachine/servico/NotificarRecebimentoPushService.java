/*
 * Acknowledges a push by posting its id as push_id to push/notificarRecebimento. The reply is
 * parsed into a RetornarPingObj and handed to the callback. The same nested class serves as both
 * the request and the reply type.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server that a push (its id) arrived. It runs in the background, so it shows neither
 * progress nor errors.
 */
public class NotificarRecebimentoPushService extends CoreCommJ {

	private static final String URL = "push/notificarRecebimento";

	private static final String PUSH_ID = "push_id";

	private RetornarPingObj objeto;

	public NotificarRecebimentoPushService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		setShowProgress(false);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		// With no id set, addParam omits the key and the POST body is empty.
		addParam(map, PUSH_ID, objeto.pushId);
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		objeto = gson.fromJson(json, RetornarPingObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		this.objeto = (RetornarPingObj) objeto;
		return super.enviar();
	}

	public static class RetornarPingObj extends DefaultObj {
		private static final long serialVersionUID = -3311795208367504452L;

		/**
		 * Gson skips transient fields, so a parsed reply never carries a pushId; only the request
		 * object filled through setPushId does.
		 */
		private transient String pushId;

		public void setPushId(String pushId) {
			this.pushId = pushId;
		}
	}

}
