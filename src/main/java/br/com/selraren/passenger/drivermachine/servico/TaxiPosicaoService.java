/*
 * Fetches a single taxi's position from taxi/posicao, sending user_id, taxista_id and the lat/lng
 * held in the TaxiPosicaoObj. The progress indicator is switched off. The parsed reply replaces
 * the stored request object and is returned to the caller.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.TaxiPosicaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaxiPosicaoService extends CoreCommJ {

	private static final String URL = "taxi/posicao";

	private static final String USER_ID = "user_id";
	private static final String TAXI_ID = "taxista_id";
	private static final String LATITUDE = "lat";
	private static final String LONGITUDE = "lng";

	private TaxiPosicaoObj objeto;

	public TaxiPosicaoService(Context context, ICallback callback) {
		super(context, callback, URL, false);
		// Progress is disabled here, unlike most services in this package, so the request runs
		// without a progress indicator.
		setShowProgress(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		addParam(map, TAXI_ID, objeto.getTaxista_id());
		// Coordinates are added as whatever values the getters return; no formatting or range
		// check happens in this class.
		addParam(map, LATITUDE, objeto.getLatitude());
		addParam(map, LONGITUDE, objeto.getLongitude());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The reply replaces the request object; the coordinates that were sent are not kept.
		objeto = gson.fromJson(json, TaxiPosicaoObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Must run before prepareToSend reads the field; other DefaultObj subtypes fail the cast.
		this.objeto = (TaxiPosicaoObj) objeto;
		return super.enviar();
	}

}
