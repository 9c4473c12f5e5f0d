/*
 * Registers or updates a passenger at passageiro/cadastro, with the progress indicator on and
 * setShowError(false) applied. enviar stores the TratarPassageiroObj and stamps the app version on
 * it before the base class runs. prepareToSend sends the operation code, user id, client as JSON,
 * SMS code, access token and version. prepareToReceive returns the parsed reply.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.TratarPassageiroObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TratarPassageiroService extends CoreCommJ {

	private static final String URL_TRATAR_PASSAGEIRO = "passageiro/cadastro";

	private static final String OP = "op";
	private static final String USER_ID = "user_id";
	private static final String VERSAO = "versao";
	private static final String SMSCODE = "sms_code";
	private static final String CLIENTE = "cliente";
	private static final String FBACCESSTOKEN = "fb_access_token";

	private TratarPassageiroObj objeto;

	public TratarPassageiroService(Context context, ICallback callback) {
		super(context, callback, URL_TRATAR_PASSAGEIRO, false);
		setShowProgress(true);
		setShowError(false);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> map = new HashMap<String, Object>();
		// op is taken as set by the caller; this class does not choose or check it.
		addParam(map, OP, objeto.getOp());
		addParam(map, USER_ID, objeto.getUser_id());
		// The client object travels as one Gson JSON string under the cliente key.
		addParam(map, CLIENTE, gson.toJson(objeto.getCliente()));
		addParam(map, SMSCODE, objeto.getSmsCode());
		// sms_code and fb_access_token are added as the getters return them, including when the
		// caller left them unset.
		addParam(map, FBACCESSTOKEN, objeto.getFb_access_token());
		addParam(map, VERSAO, objeto.getVersao());
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The reply replaces the request object in the field.
		objeto = gson.fromJson(json, TratarPassageiroObj.class);
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		this.objeto = (TratarPassageiroObj) objeto;
		// The version is stamped here, between storing the object and super.enviar(), so
		// prepareToSend always sends the installed app version rather than a caller-supplied
		// value.
		this.objeto.setVersao(ManagerUtil.getAppVersion(ctx));
		return super.enviar();
	}

}
