package br.com.selraren.passenger.drivermachine.util;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.servico.BandeiraConfiguracaoService;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

public class RefreshDataUtil {

    /**
     * Asks the server for the brand configuration of this app, client and origin point; the
     * service stores the reply. callback may be null.
     */
    public static void refreshConfigData(Context ctx, boolean mostrarProgresso, ICallback callback) {
        BandeiraConfiguracaoObj obj = new BandeiraConfiguracaoObj();
        obj.setCliente_id(ClienteSetupObj.carregar(ctx).getClienteID());
        obj.setUser_id(Util.getAppKey(ctx));
        EnderecoObj origem = EnderecoObj.getInstanceOrigem();
        obj.setLat(origem.getLat());
        obj.setLng(origem.getLng());

        BandeiraConfiguracaoService service = new BandeiraConfiguracaoService(ctx, callback);
        service.setShowProgress(mostrarProgresso);
        service.enviar(obj);
    }
}
