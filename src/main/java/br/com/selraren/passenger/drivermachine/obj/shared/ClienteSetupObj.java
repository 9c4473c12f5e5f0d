/*
 * Keeps one in-memory session object per process. It is loaded lazily from the SHARED_PREFS file
 * and written back whole by salvar. Callers get the shared instance from carregar, change it
 * through the setters, then call salvar; until then a change lives only in memory. Gson maps each
 * non-static field by name, so a renamed field loses its stored value.
 */
package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

/**
 * The client's session: login, forced logout, FCM topics and account flags. Stored as one JSON
 * string.
 */
public class ClienteSetupObj {

    /**
     * The preference key of the JSON. Changing it loses every saved session, because carregar
     * would then find nothing.
     */
    private static final String CHAVE = "ClienteSetup_json";

    /**
     * Static, so Gson neither writes nor reads it.
     */
    private static ClienteSetupObj instance;

    private String clienteID;
    private boolean logado;
    private boolean forceLogout;
    private String messageLogout;
    private String[] fcmTopics;
    private Integer configPosition;
    private String fb_access_token;
    private boolean exigirAtivacaoCliente;

    private ClienteSetupObj() {
    }

    /**
     * Only the first call reads the preferences; later calls return the same instance, so a flag
     * set without saving is still seen by the other callers in this process.
     */
    public static synchronized ClienteSetupObj carregar(Context ctx) {
        if (instance == null) {
            SharedPreferences p = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            String json = p.getString(CHAVE, "");
            // A missing key gives the empty default and skips parsing, and a stored literal JSON
            // null parses to null. Either case yields a fresh object with logado false. Example: a
            // stored {"logado":true} gives logado true and every other field at its default.
            ClienteSetupObj c = Util.ehVazio(json) ? null : new Gson().fromJson(json, ClienteSetupObj.class);
            instance = c == null ? new ClienteSetupObj() : c;
        }
        return instance;
    }

    /**
     * Writes the whole shared object, so it also stores flags that other callers set without
     * saving. It locks this instance, not the class that carregar locks.
     */
    public synchronized void salvar(Context ctx) {
        SharedPreferences.Editor e = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        e.putString(CHAVE, new Gson().toJson(this));
        // commit writes before it returns, blocking the calling thread until the JSON is stored.
        e.commit();
    }

    public boolean isForceLogout() {
        return forceLogout;
    }

    public void setForceLogout(boolean forceLogout) {
        this.forceLogout = forceLogout;
    }

    public String getMessageLogout() {
        return messageLogout;
    }

    public void setMessageLogout(String messageLogout) {
        this.messageLogout = messageLogout;
    }

    /**
     * False on a fresh install or after a stored JSON without this field. SplashActivity then
     * opens the login screen.
     */
    public boolean getLogado() {
        return logado;
    }

    public void setLogado(boolean logado) {
        this.logado = logado;
    }

    /**
     * Null until topics are set.
     */
    public String[] getFcmTopics() {
        // The array itself, not a copy, so a change a caller makes to it alters the session.
        return fcmTopics;
    }

    public void setFcmTopics(String[] fcmTopics) {
        this.fcmTopics = fcmTopics;
    }

    public void setConfigPosition(Integer configPosition) {
        this.configPosition = configPosition;
    }

    public void setFb_access_token(String fb_access_token) {
        this.fb_access_token = fb_access_token;
    }

    public void setExigirAtivacaoCliente(boolean exigirAtivacaoCliente) {
        this.exigirAtivacaoCliente = exigirAtivacaoCliente;
    }

    public String getClienteID() {
        return clienteID;
    }

    public void setClienteID(String clienteID) {
        this.clienteID = clienteID;
    }
}
