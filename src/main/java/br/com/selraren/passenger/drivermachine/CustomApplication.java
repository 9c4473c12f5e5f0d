/*
 * Application subclass that, at process start, sets up crash reporting and, on Android 8.0 and
 * later, registers the high-importance notification channel. It also lazily creates one
 * FirebaseAnalytics instance and hands it to every activity through
 * getDefaultFirebaseAnalyticsInstance.
 */
package br.com.selraren.passenger.drivermachine;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * This is a subclass of {@link Application} used to provide shared objects for this app, such as
 * the {@link FirebaseAnalytics} instance.
 */
public class CustomApplication extends Application {

    private final static String TRACKING_PREF_KEY = "trackingPreference";
    private static final int GA_DISPATCH_PERIOD = 30;
    private static final boolean DRY_RUN = false;

    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();

        // init Crashlytics
        Util.initCrashlytics(this);

        // Cria o canal de notificações para o android
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this; creating a
        // channel with the same id on later starts does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(
                    "TXM_NOTIFICATION_CHANNEL_ID",
                    "Notificações gerais",
                    NotificationManager.IMPORTANCE_HIGH
            );
            // The channel shows no badge on the app icon.
            notificationChannel.setShowBadge(false);
            notificationChannel.setDescription("Avisos e alertas da corrida em andamento");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Synchronized so two first calls at the same time cannot create two instances; after the
     * first call the cached instance is returned.
     */
    synchronized public FirebaseAnalytics getDefaultFirebaseAnalyticsInstance() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }
}
