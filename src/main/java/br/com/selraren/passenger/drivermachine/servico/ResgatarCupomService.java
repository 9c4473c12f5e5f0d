/*
 * Redeems a coupon code for a user through solicitacao20/resgatarCupom. The progress indicator is
 * on and setShowError(false) is applied. The object given to enviar supplies user_id and
 * codigo_cupom. The parsed reply comes back carrying the code that was sent.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.ResgatarCupomObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ResgatarCupomService extends CoreCommJ {

	private static final String URL = "solicitacao20/resgatarCupom";

	private static final String USER_ID = "user_id";
	private static final String CODIGO_CUPOM = "codigo_cupom";

	private ResgatarCupomObj objeto;

	public ResgatarCupomService(Context context, ICallback callback) {
		super(context, callback, URL, true);
		setShowProgress(true);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// The code is sent exactly as the caller set it on the object; no trimming or case change
		// happens here.
		addParam(map, CODIGO_CUPOM, objeto.getCodigoCupom());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// Parsing creates a new object, so the sent code is kept here and set on the reply;
		// whatever the reply held in that field is overwritten.
		String codigoCupom = objeto.getCodigoCupom();
		objeto = gson.fromJson(json, ResgatarCupomObj.class);
		objeto.setCodigoCupom(codigoCupom);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Must run before prepareToSend, which dereferences this field; other DefaultObj subtypes
		// throw ClassCastException.
		this.objeto = (ResgatarCupomObj) objeto;
		return super.enviar();
	}

}
