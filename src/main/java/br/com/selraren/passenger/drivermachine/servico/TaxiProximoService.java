/*
 * Queries taxis near a point via taxi/proximos without a progress indicator. prepareToSend sends
 * the user id and lat/lng from the TaxiProximoObj. prepareToReceive parses the reply and records a
 * forced-logout flag and message on the loaded ClienteSetupObj. It returns the parsed reply either
 * way.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.TaxiProximoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaxiProximoService extends CoreCommJ {

	private static final String URL = "taxi/proximos";

	private static final String USER_ID = "user_id";
	private static final String LATITUDE = "lat";
	private static final String LONGITUDE = "lng";

	private TaxiProximoObj objeto;

	public TaxiProximoService(Context context, ICallback callback) {
		super(context, callback, URL, true);
		setShowProgress(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		addParam(map, LATITUDE, objeto.getLatitude());
		addParam(map, LONGITUDE, objeto.getLongitude());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		objeto = gson.fromJson(json, TaxiProximoObj.class);

		// Loads the client setup so the reply's force_logout outcome can be recorded on it.
		ClienteSetupObj clienteSetupObj = ClienteSetupObj.carregar(ctx);

		try {
			// Only a non-null reply with force_logout true sets the flag and copies its message; a
			// null reply, such as from empty JSON, takes the else branch and clears the flag.
			if (objeto != null && objeto.getForce_logout()) {
				clienteSetupObj.setForceLogout(true);
				clienteSetupObj.setMessageLogout(objeto.getMessage());
			} else {
				clienteSetupObj.setForceLogout(false);
			}
		} catch (Exception e) {
		}

		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Stored before super.enviar() because prepareToSend reads the coordinates from it.
		this.objeto = (TaxiProximoObj) objeto;
		return super.enviar();
	}

}
