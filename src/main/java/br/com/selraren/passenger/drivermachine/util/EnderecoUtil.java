package br.com.selraren.passenger.drivermachine.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selraren.passenger.drivermachine.obj.json.ListaEnderecosObj;
import br.com.selraren.passenger.drivermachine.obj.json.TratarEnderecoObj;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The client's saved addresses, stored as one JSON list in SharedPreferences("SHARED_PREFS") and
 * handed to ListaEnderecosObj's process-wide cache.
 */
public class EnderecoUtil {

    private static final String CHAVE = "MeusEnderecos_json";

    /**
     * Puts the stored list (empty when none) into ListaEnderecosObj.setStaticResponse.
     */
    public static void setMeusEnderecos(Context ctx) {
        ListaEnderecosObj.setStaticResponse(lerLista(ctx));
    }

    /**
     * A new address is added to the end; otherwise it replaces the stored one with its id (or is
     * added when no stored one has that id). The list is stored and becomes the cached one.
     */
    public static synchronized void atualizarListaEnderecos(Context ctx, TratarEnderecoObj.MeuEnderecoObj endereco,
                                                            boolean novo) {
        List<ListaEnderecosObj.EnderecoJson> lista = new ArrayList<>(Arrays.asList(lerLista(ctx)));
        int posicao = -1;
        if (!novo) {
            for (int i = 0; i < lista.size(); i++) {
                if (endereco.getId() != null && endereco.getId().equals(lista.get(i).getId())) {
                    posicao = i;
                    break;
                }
            }
        }
        if (posicao >= 0) {
            lista.set(posicao, endereco);
        } else {
            lista.add(endereco);
        }

        ListaEnderecosObj.EnderecoJson[] enderecos = lista.toArray(new ListaEnderecosObj.EnderecoJson[0]);
        SharedPreferences.Editor e = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        e.putString(CHAVE, new Gson().toJson(enderecos, ListaEnderecosObj.EnderecoJson[].class));
        e.commit();

        ListaEnderecosObj.setStaticResponse(enderecos);
    }

    private static ListaEnderecosObj.EnderecoJson[] lerLista(Context ctx) {
        String json = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString(CHAVE, "");
        ListaEnderecosObj.EnderecoJson[] lista = null;
        if (!Util.ehVazio(json)) {
            lista = new Gson().fromJson(json, ListaEnderecosObj.EnderecoJson[].class);
        }
        return lista == null ? new ListaEnderecosObj.EnderecoJson[0] : lista;
    }
}
