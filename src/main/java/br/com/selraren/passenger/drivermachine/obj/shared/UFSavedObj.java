/*
 * Keeps one JSON string in memory, loaded from the private SHARED_PREFS store under the key
 * UFSaved_json. Callers get the shared instance from carregar, change it with setUfJson, then call
 * salvar to write it back.
 */
package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

public class UFSavedObj {

    private static UFSavedObj instance;

    private String ufJson;

    private UFSavedObj() {
    }

    public void salvar(Context ctx) {
        SharedPreferences.Editor e = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        e.putString("UFSaved_json", ufJson);
        e.commit();

    }

    /**
     * Only the first call reads the store, and a missing key yields an empty string. Later calls
     * return the cached instance without rereading it.
     */
    public static UFSavedObj carregar(Context ctx) {
        if (instance == null) {
            instance= new UFSavedObj();
            SharedPreferences p = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            instance.setUfJson(p.getString("UFSaved_json", ""));
        }
        return instance;
    }

    public void apagar(Context ctx) {
        setUfJson("");
        salvar(ctx);
    }

    public String getUfJson() {
        return ufJson;
    }

    public void setUfJson(String ufJson) {
        this.ufJson = ufJson;
    }
}
