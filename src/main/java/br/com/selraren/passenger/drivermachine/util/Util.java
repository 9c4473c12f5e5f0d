package br.com.selraren.passenger.drivermachine.util;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.obj.enumerator.TipoBandeiraEnum;
import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import com.crashlytics.android.Crashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens, stored objects and enums: text checks, brand type, dialogs,
 * notifications, theme attributes and display formats.
 */
public class Util {

    public static final int NOVA_MENSAGEM_NOTIFICATION_ID = 211;

    private static final Locale PT_BR = new Locale("pt", "BR");

    /**
     * Null, "" and blank text count as empty.
     */
    public static boolean ehVazio(String texto) {
        return texto == null || texto.trim().length() == 0;
    }

    /**
     * True when the text is a whole number that Integer.valueOf accepts, e.g. "3" or "-2"; " 3",
     * "3.5" and null are not.
     */
    public static boolean ehNumeroValido(String texto) {
        if (ehVazio(texto)) {
            return false;
        }
        try {
            Integer.parseInt(texto);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Keeps only the letters a-z, A-Z and digits: "01310-100" gives "01310100". Null stays null.
     */
    public static String apenasAlfanumericos(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.replaceAll("[^a-zA-Z0-9]", "");
    }

    public static boolean isTaxiExecutivo(Context ctx) {
        return TipoBandeiraEnum.EXECUTIVO.getData().equals(getTipoBandeira(ctx));
    }

    public static boolean isMotoTaxi(Context ctx) {
        return TipoBandeiraEnum.MOTOTAXI.getData().equals(getTipoBandeira(ctx));
    }

    /**
     * The stored brand configuration's tipo_bandeira, or null while none is stored.
     */
    private static String getTipoBandeira(Context ctx) {
        BandeiraConfiguracaoObj bandeira = ConfiguracaoObj.carregar(ctx).getBandeiraConfiguracao();
        if (bandeira == null || bandeira.getResponse() == null) {
            return null;
        }
        return bandeira.getResponse().getTipo_bandeira();
    }

    public static void showMessageAviso(Context ctx, int mensagem, ICallback callback) {
        showMessageAviso(ctx, ctx.getString(mensagem), callback);
    }

    /**
     * A dialog that only OK closes; OK calls callback.callback(null, null) when there is a
     * callback.
     */
    public static void showMessageAviso(Context ctx, String mensagem, final ICallback callback) {
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.aviso)
                .setMessage(mensagem)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.callback(null, null);
                        }
                    }
                })
                .show();
    }

    public static void showAbortMessage(Context ctx, int mensagem, ICallback callback) {
        showMessageAviso(ctx, ctx.getString(mensagem), callback);
    }

    /**
     * Same dialog as showMessageAviso; the callers end the screen in the callback.
     */
    public static void showAbortMessage(Context ctx, String mensagem, ICallback callback) {
        showMessageAviso(ctx, mensagem, callback);
    }

    public static ProgressDialog getProgressDialog(Context ctx) {
        return new ProgressDialog(ctx);
    }

    /**
     * Posts the text under the app's name; tapping it opens cls and removes the notification. The
     * same id replaces an earlier one.
     */
    public static void showNotification(Context ctx, String texto, int id, Class<?> cls) {
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, id, new Intent(ctx, cls),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder nb = new NotificationCompat.Builder(ctx, "TXM_NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_taxi_white_24)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentText(texto)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, nb.build());
    }

    public static void hideNotification(Context ctx, int id) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    public static void initCrashlytics(Context ctx) {
        Crashlytics.iniciar(ctx);
    }

    public static String getAppKey(Context ctx) {
        return ctx.getString(R.string.app_key);
    }

    /**
     * The colour resource id that the current theme's attribute points at (0 when unset).
     */
    public static int getAttributeColor(Context ctx, int attr) {
        return resolverAtributo(ctx, attr);
    }

    /**
     * The drawable resource id that the current theme's attribute points at (0 when unset).
     */
    public static int getAttributeDrawable(Context ctx, int attr) {
        return resolverAtributo(ctx, attr);
    }

    private static int resolverAtributo(Context ctx, int attr) {
        TypedValue tv = new TypedValue();
        ctx.getTheme().resolveAttribute(attr, tv, true);
        return tv.resourceId;
    }

    /**
     * Minutes as text: "12" gives "12 min". Anything that is not a whole number ("null", "", "x")
     * gives "".
     */
    public static String formataTempo(Context ctx, String minutos) {
        if (!ehNumeroValido(minutos)) {
            return "";
        }
        return ctx.getString(R.string.tempo_minutos, minutos);
    }

    /**
     * A distance in kilometres as text: under 1 km in metres ("850 m"), from 1 km with one decimal
     * and a comma ("1,2 km"). Null gives "".
     */
    public static String getDistanciaFormatada(Double km) {
        if (km == null) {
            return "";
        }
        if (km < 1) {
            return Math.round(km * 1000) + " m";
        }
        return String.format(PT_BR, "%.1f km", km);
    }

    /**
     * Null when the text is null or does not match the pattern.
     */
    public static Date getDateFromString(String data, String pattern) {
        if (ehVazio(data)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, PT_BR).parse(data);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "2024-03-05 14:07:00" gives "5 de março de 2024 às 14:07"; text not in the form
     * "yyyy-MM-dd HH:mm:ss" gives "".
     */
    public static String getDataExtenso(String data) {
        Date d = getDateFromString(data, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            return "";
        }
        return new SimpleDateFormat("d 'de' MMMM 'de' yyyy 'às' HH:mm", PT_BR).format(d);
    }
}
