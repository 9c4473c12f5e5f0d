/*
 * Checks the start screen ChooseActivity under Robolectric. With no active network it shows the
 * deviceNotOnline warning and closes only after OK. With a network it waits behind a progress
 * dialog until TxmFirebaseMessagingService delivers a non-empty token, then opens SplashActivity
 * and finishes. A later start with the same version code goes straight on once the token is stored
 * both on the ServidorStub server and in SHARED_PREFS; a different version code drops the stored
 * registration and waits again.
 */
package br.com.selraren.passenger.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built: it nulls the app's static fields and points the
        // server setting at ServidorStub, so each test starts like a fresh process.
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void semRedeAvisaEFechaNoOk() {
        // A null active network is what the screen reads as offline.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ChooseActivity a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.deviceNotOnline), shadowOf(aviso).getMessage().toString());
        // The screen stays open while the warning is up; only OK closes it.
        assertFalse(a.isFinishing());

        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle the main looper so any finish posted by the OK handler has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // Offline, no next screen is started; only the current one closes.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void esperaOTokenSegueEDepoisSoRefazComOutraVersao() throws Exception {
        // The controller is kept so the same instance can later be paused, resumed and destroyed.
        ActivityController<ChooseActivity> controle = Robolectric.buildActivity(ChooseActivity.class).setup();
        ChooseActivity a = controle.get();
        assertEquals(ctx.getString(R.string.app_name),
                ((TextView) a.findViewById(R.id.txtNavBarNomeCentral)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.layHeaderMensagem).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.imgHeaderMenu).getVisibility());
        ProgressDialog progresso = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progresso.isShowing());
        assertEquals(ctx.getString(R.string.aguardeRegistroGCM), shadowOf(progresso).getMessage().toString());

        TxmFirebaseMessagingService fcm = Robolectric.buildService(TxmFirebaseMessagingService.class).create().get();
        // An empty token does not count: the dialog stays up and no screen is started.
        fcm.onNewToken("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progresso.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A pause while waiting (screen off, app switch): on resume the screen waits again.
        controle.pause().resume();
        // The latest dialog is read again after resume, so the check holds whether the old dialog
        // or a new one is showing.
        progresso = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progresso.isShowing());

        fcm.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progresso.isShowing());
        // getNextStartedActivity also removes the intent from the shadow's queue.
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Full teardown, so the next start is a new activity rather than a resumed one.
        controle.pause().stop().destroy();

        // Next start, in a new process, once the registration is saved: straight on.
        assertTrue(Suporte.esperar(() -> Suporte.servidor().getRegistrosGcm().contains("token-1")
                && ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getAll().toString().contains("token-1")));
        // reiniciar clears only static fields, so what was saved in SHARED_PREFS survives it the
        // way disk survives a process restart. The wait just above polls for up to 10 s until both
        // the server's list and the prefs hold token-1, because the registration is sent in the
        // background.
        Suporte.reiniciar();
        a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The registration is read back from storage after the reset, not from a cached object.
        assertEquals("token-1", ConfiguracaoObj.carregar(ctx).getRegistroServidor().getRegistrationID());

        // After an update (another version code, a new process) the registration is dropped.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode =
                ManagerUtil.getAppVersionCode(ctx) + 1;
        // The package manager now reports the version code plus one (e.g. 5 becomes 6), so this
        // start finds a registration stored under another version.
        Suporte.reiniciar();
        a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        // No next screen: it waits for a new token again, with the progress dialog showing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ConfiguracaoObj.carregar(ctx).getRegistroServidor().getRegistrationID());
    }
}
