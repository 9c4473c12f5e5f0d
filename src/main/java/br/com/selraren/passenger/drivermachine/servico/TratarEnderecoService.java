/*
 * Saves an address at the endereco endpoint and keeps the app's local address list in step with
 * the server. enviar stores the TratarEnderecoObj. prepareToSend sends the address as JSON.
 * prepareToReceive, on a successful reply, copies the server-assigned id onto the sent address and
 * hands it to EnderecoUtil with a flag telling whether it was new.
 */
package br.com.selraren.passenger.drivermachine.servico;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.TratarEnderecoObj;
import br.com.selraren.passenger.drivermachine.servico.core.BaseCallback;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.util.EnderecoUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TratarEnderecoService extends CoreCommJ {

	private static final String URL = "endereco";

	private static final String USER_ID = "user_id";
	private static final String ENDERECO = "endereco";

	private TratarEnderecoObj objeto;

	public TratarEnderecoService(Context context, BaseCallback callback) {
		super(context, callback, URL, false);
		setShowProgress(true);
	}

	@Override
	protected String getProgressMessage() {
		// Shows the salvandoEndereco string resource while the request runs.
		return ctx.getResources().getString(R.string.salvandoEndereco);
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> map = new HashMap<String, Object>();
		addParam(map, USER_ID, objeto.getUser_id());
		// The whole address object is sent as one Gson JSON string under the endereco key.
		addParam(map, ENDERECO, gson.toJson(objeto.getEndereco()));
		return map;
	}

	@Override
	protected Serializable prepareToReceive(String json) {
		Gson gson = new Gson();
		// The sent address must be captured before objeto is overwritten by the reply on the next
		// lines.
		TratarEnderecoObj.MeuEnderecoObj enderecoNovo = objeto.getEndereco();
		// Decided from the id sent in the request: an address whose id Util.ehVazio reports as
		// empty is treated as new, and one with an id as an update.
		boolean ehNovoEndereco = Util.ehVazio(enderecoNovo.getId());

		objeto = gson.fromJson(json, TratarEnderecoObj.class);
		if (objeto.isSuccess()) {
			// The server's id is written onto the sent address, so a new address gets its id
			// before the local list is updated; on failure the list is left untouched.
			enderecoNovo.setId(objeto.getResponse().getId());
			EnderecoUtil.atualizarListaEnderecos(ctx, enderecoNovo, ehNovoEndereco);
		}
		return objeto;
	}

	@Override
	public boolean enviar(DefaultObj objeto) {
		// Stored before super.enviar() because both prepareToSend and prepareToReceive read the
		// sent address from it.
		this.objeto = (TratarEnderecoObj) objeto;
		return super.enviar();
	}

}
