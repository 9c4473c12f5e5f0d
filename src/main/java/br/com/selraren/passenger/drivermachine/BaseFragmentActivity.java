/*
 * Base activity for the app's screens: it applies the theme and creates a main-thread Handler in
 * onCreate, and on every resume marks the app as running, refreshes connectivity and honours a
 * pending forced logout. Both logout entry points end in doLogout, which signs out of Facebook,
 * clears the saved login, push topics and addresses, cancels notifications and opens the login
 * screen. Subclasses must call super.onCreate before using handler or mFirebaseAnalytics, since
 * both are first assigned there.
 */
package br.com.selraren.passenger.drivermachine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import br.com.selraren.passenger.drivermachine.obj.GCM.INetworkStatusChangeReceiver;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConnectivityObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.util.CheckApp;
import br.com.selraren.passenger.drivermachine.util.LocationGooglePlayRetriever;
import br.com.selraren.passenger.drivermachine.util.RefreshDataUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;

public abstract class BaseFragmentActivity extends FragmentActivity implements
    INetworkStatusChangeReceiver {

    /**
     * Set only in onDestroy, just before the framework teardown; isDestroyed reports this flag
     * instead of the framework's own.
     */
    private boolean mDestroyed;

    protected FirebaseAnalytics mFirebaseAnalytics;

    protected Handler handler;
    private View layNoNet;

    private ClienteSetupObj clienteSetupObj;

    protected ConnectivityObj connObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen after super.onCreate but before any subclass inflates its layout, so
        // the views pick up the chosen style.
        if (Util.isTaxiExecutivo(this)) {
            this.setTheme(R.style.AppTheme_BlueTheme);
        } else {
            this.setTheme(R.style.AppTheme_YellowTheme);
        }

        // Created on the thread running onCreate, which is the main thread, so runnables posted by
        // doLogout and subclasses run on the UI thread.
        handler = new Handler();

        mFirebaseAnalytics = ((CustomApplication) getApplication()).getDefaultFirebaseAnalyticsInstance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: Android pauses the old screen before resuming the next one, so the
        // flag stays true while any of these screens is in front.
        CheckApp.setRunning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        CheckApp.setRunning(true);

        // Loaded only on the first resume of this instance; later resumes reuse the same object.
        if (clienteSetupObj == null) {
            clienteSetupObj = ClienteSetupObj.carregar(this);
        }

        connObj = ConnectivityObj.getInstance(this, true);

        // The flag is cleared on this object before logging out, so a later resume of this
        // instance does not show the logout message again.
        if (clienteSetupObj.isForceLogout()) {
            clienteSetupObj.setForceLogout(false);
            logout(clienteSetupObj.getMessageLogout());
        }

        String key = Util.getAppKey(BaseFragmentActivity.this);
        int dash = key.indexOf("-");
        // Drops the first two characters and anything from the first dash on, then adds the class
        // name; for example key "ab1234-xyz" gives "1234 - MainActivity", and a key with no dash
        // keeps everything after the first two characters.
        key = key.substring(2, dash < 0 ? key.length() : dash) + " - " + this.getClass().getSimpleName();

        // Tags crash reports with the screen that was in front.
        Crashlytics.setString("Screen", key);
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }

    protected String getActivityName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Logs out at once, with no message to confirm.
     */
    protected void logout() {
        doLogout();
    }

    protected void logout(String message) {
        // The logout only happens once the user dismisses the warning, through the callback.
        Util.showMessageAviso(this, message, new ICallback() {
            @Override
            public void callback(String chamada, Serializable retorno) {
                BaseFragmentActivity.this.doLogout();
            }
        });
    }

    private void doLogout() {
        LoginManager.getInstance().logOut();

        // The cleanup is posted to the main-thread handler, so it runs after the current UI work
        // finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LocationGooglePlayRetriever.getInstance(BaseFragmentActivity.this).stopRetrieval();

                ClienteSetupObj setup = ClienteSetupObj.carregar(BaseFragmentActivity.this);
                setup.setLogado(false);

                // Each topic is unsubscribed separately and a failure is swallowed, so one bad
                // topic does not stop the others or the rest of the logout.
                if (setup.getFcmTopics() != null) {
                    for (String topic : setup.getFcmTopics()) {
                        try {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Topics and config position are cleared before the config refresh, and the setup
                // is saved only after all fields below are changed.
                setup.setFcmTopics(new String[] {});
                setup.setConfigPosition(null);

                RefreshDataUtil.refreshConfigData(BaseFragmentActivity.this, false, null);

                setup.setFb_access_token(null);
                setup.setExigirAtivacaoCliente(true);
                setup.salvar(BaseFragmentActivity.this);

                // Both trip addresses are wiped so the next login starts with empty origin and
                // destination.
                EnderecoObj.getInstanceOrigem().apagar();
                EnderecoObj.getInstanceDestino().apagar();

                NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nManager.cancelAll();

                Intent intent = new Intent(BaseFragmentActivity.this, LoginActivity.class);
                // If the login screen is already in the task, CLEAR_TOP removes every screen above
                // it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_exit_right);
            }
        });
    }

    @Override
    public void networkStatusChangeCallback(Boolean hasNetwork) {
        try {
            // The header is looked up on each call, so layouts without it are skipped; any
            // exception, including unboxing a null Boolean, is swallowed.
            layNoNet = findViewById(R.id.incHeaderNoNet);
            if (layNoNet != null) {
                if (hasNetwork) {
                    layNoNet.setVisibility(View.GONE);
                } else {
                    layNoNet.setVisibility(View.VISIBLE);
                }
            }
        } catch(Exception e) {}
    }
}
