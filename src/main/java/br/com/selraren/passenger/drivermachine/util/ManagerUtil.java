package br.com.selraren.passenger.drivermachine.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import br.com.selraren.passenger.drivermachine.R;

/**
 * Device facts (network, app version) and the alert sound and vibration.
 */
public class ManagerUtil {

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isDeviceOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * The manifest's versionCode, or 0 if the package can't be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The manifest's versionName, or "" if the package can't be read.
     */
    public static String getAppVersion(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Plays res/raw new_gentle_alarm once; the player is released when it ends. A device that
     * can't play it stays silent.
     */
    public static void playHorn(Context ctx) {
        try {
            MediaPlayer mp = MediaPlayer.create(ctx, R.raw.new_gentle_alarm);
            if (mp == null) {
                return;
            }
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        } catch (Exception e) {
        }
    }

    /**
     * Vibrates times pulses of ms milliseconds each, pause milliseconds apart: (170, 2, 600)
     * gives 170 on, 600 off, 170 on.
     */
    @SuppressWarnings("deprecation")
    public static void vibrate(Context ctx, long ms, int times, long pause) {
        Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null || times <= 0) {
            return;
        }
        long[] pattern = new long[times * 2];
        for (int i = 0; i < times; i++) {
            pattern[i * 2] = i == 0 ? 0 : pause;
            pattern[i * 2 + 1] = ms;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            v.vibrate(pattern, -1);
        }
    }
}
