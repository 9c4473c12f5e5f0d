/*
 * Checks the flow between screens. SplashActivity goes to MainPassageiroActivity when logged in
 * and to LoginActivity otherwise. A forced logout seen by ConfiguracaoActivity shows its message,
 * then clears the session, the origin and destination addresses and the notifications, and opens
 * login. The main screen opens without Google Play services, with the map fragment and the call
 * button.
 */
package br.com.selraren.passenger.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.passageiro.ConfiguracaoActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MensagensActivity;
import br.com.selraren.passenger.drivermachine.util.Util;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TelasTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the class name of the next started activity and removes it from the shadow's queue;
     * it throws NullPointerException when no screen was started.
     */
    private static String proxima(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashAbreAPrincipalComLoginSenaoOLogin() {
        // Only create() is run: the test expects the splash to pick the next screen and finish
        // during creation.
        ClienteSetupObj.carregar(ctx).setLogado(true);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(MainPassageiroActivity.class.getName(), proxima(a));
        assertTrue(a.isFinishing());

        // The same setup object is changed; a second splash must follow the new value.
        ClienteSetupObj.carregar(ctx).setLogado(false);
        a = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(LoginActivity.class.getName(), proxima(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoutForcadoAvisaLimpaASessaoEAbreOLogin() throws Exception {
        // Login and topics are saved first; the force-logout flag and its message are then set on
        // the same object, which the screen must see when it starts.
        ClienteSetupObj setup = ClienteSetupObj.carregar(ctx);
        setup.setLogado(true);
        setup.setFcmTopics(new String[] {"passageiros"});
        setup.salvar(ctx);
        setup.setForceLogout(true);
        setup.setMessageLogout("Sua sessão foi encerrada.");
        // endereco is private, so reflection gives both address singletons a value the logout has
        // to clear.
        Field endereco = EnderecoObj.class.getDeclaredField("endereco");
        endereco.setAccessible(true);
        endereco.set(EnderecoObj.getInstanceOrigem(), "Avenida Paulista, 1000");
        endereco.set(EnderecoObj.getInstanceDestino(), "Rua Augusta, 10");
        // A new-message notification that the logout is expected to remove.
        Util.showNotification(ctx, "Nova", Util.NOVA_MENSAGEM_NOTIFICATION_ID, MensagensActivity.class);

        ConfiguracaoActivity a = Robolectric.buildActivity(ConfiguracaoActivity.class).setup().get();
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sua sessão foi encerrada.", shadowOf(aviso).getMessage().toString());
        // Still logged in while the warning is up; the cleanup waits for OK.
        assertTrue(setup.getLogado());

        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle so the work started by OK has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, setup.getLogado());
        // The topics become an empty array, not null.
        assertEquals(0, setup.getFcmTopics().length);
        assertNull(EnderecoObj.getInstanceOrigem().getEndereco());
        assertNull(EnderecoObj.getInstanceDestino().getEndereco());
        assertTrue(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login is built from the exact intent sent, to check that it opens with the app name
        // in the navigation bar.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(ctx.getString(R.string.app_name),
                ((TextView) l.findViewById(R.id.txtNavBarNomeCentral)).getText().toString());
    }

    @Test
    public void principalAbreSemGooglePlayComOBotaoChamar() {
        MainPassageiroActivity a = Robolectric.buildActivity(MainPassageiroActivity.class).setup().get();
        // Idle so the posted work that attaches the map fragment has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.map));
        // Without Google Play services there is no GoogleMap controller, yet the map fragment
        // exists and the main button shows mainbuttonChamar.
        assertNull(a.getGoogleMapController());
        assertEquals(ctx.getString(R.string.mainbuttonChamar),
                ((TextView) a.findViewById(R.id.txtMainButton)).getText().toString());
    }
}
