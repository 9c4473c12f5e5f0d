package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.obj.RegistroServidorObj;
import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's settings: the push registration with the version code it belongs to, the server
 * address and the brand configuration. Stored as one JSON string.
 */
public class ConfiguracaoObj {

    private static final String CHAVE = "Configuracao_json";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    private static ConfiguracaoObj instance;

    private RegistroServidorObj registroServidor;
    /**
     * The version code that registration id registroDaVersao belongs to.
     */
    private int version;
    private String registroDaVersao;
    private String urlServidor;
    private BandeiraConfiguracaoObj bandeiraConfiguracao;

    /**
     * This run's version code, which a registration made now belongs to.
     */
    private transient int versaoAtual;

    private ConfiguracaoObj() {
    }

    /**
     * Only the first call reads the preferences; later calls return the same instance.
     */
    public static synchronized ConfiguracaoObj carregar(Context ctx) {
        if (instance == null) {
            SharedPreferences p = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            String json = p.getString(CHAVE, "");
            ConfiguracaoObj c = Util.ehVazio(json) ? null : GSON.fromJson(json, ConfiguracaoObj.class);
            if (c == null) {
                c = new ConfiguracaoObj();
            }
            if (c.registroServidor == null) {
                c.registroServidor = new RegistroServidorObj();
            }
            if (Util.ehVazio(c.urlServidor)) {
                c.setUrlServidor(ctx.getString(R.string.url_servidor));
            }
            c.versaoAtual = ManagerUtil.getAppVersionCode(ctx);
            instance = c;
        }
        return instance;
    }

    /**
     * A registration id set since the last save is recorded as belonging to this run's version
     * code; a cleared one forgets it. Callers save from the main and background threads.
     */
    public synchronized void salvar(Context ctx) {
        String id = registroServidor.getRegistrationID();
        if (Util.ehVazio(id)) {
            registroDaVersao = null;
        } else if (!id.equals(registroDaVersao)) {
            registroDaVersao = id;
            version = versaoAtual;
        }
        SharedPreferences.Editor e = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        e.putString(CHAVE, GSON.toJson(this));
        e.commit();
    }

    public RegistroServidorObj getRegistroServidor() {
        return registroServidor;
    }

    /**
     * The version code the current registration belongs to. A registration set in this run and
     * not yet saved (GCMConfiguration saves it only after telling the server) belongs to this
     * run's code.
     */
    public synchronized int getVersion() {
        String id = registroServidor.getRegistrationID();
        if (!Util.ehVazio(id) && !id.equals(registroDaVersao)) {
            return versaoAtual;
        }
        return version;
    }

    /**
     * Always ends in "/", so callers append paths such as "uf".
     */
    public String getUrlServidor() {
        return urlServidor;
    }

    public void setUrlServidor(String urlServidor) {
        if (urlServidor != null && !urlServidor.endsWith("/")) {
            urlServidor = urlServidor + "/";
        }
        this.urlServidor = urlServidor;
    }

    /**
     * The last brand configuration received; null until one is stored.
     */
    public BandeiraConfiguracaoObj getBandeiraConfiguracao() {
        return bandeiraConfiguracao;
    }

    public void setBandeiraConfiguracao(BandeiraConfiguracaoObj bandeiraConfiguracao) {
        this.bandeiraConfiguracao = bandeiraConfiguracao;
    }
}
