/*
 * Stand-in for Crashlytics' crash reporting, which is not served from Maven Central: it keeps the
 * members the app calls and only writes what it is given to the Android log.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static boolean iniciado;

    private Crashlytics() {
    }

    public static void iniciar(Context ctx) {
        iniciado = true;
        Log.i(TAG, "crash reporting started for " + ctx.getPackageName());
    }

    public static boolean isIniciado() {
        return iniciado;
    }

    public static void setString(String chave, String valor) {
        Log.d(TAG, chave + " = " + valor);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "logged exception", t);
    }
}
