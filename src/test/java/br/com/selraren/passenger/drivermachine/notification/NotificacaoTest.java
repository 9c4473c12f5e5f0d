/*
 * Covers three notification pieces: PoolingService posts a notification after a delay and clears
 * it when destroyed, StatusBarNotificationActivity forwards a tap to the activity named in its
 * Intent and closes, and NotificationController keeps each payload id once in the
 * SHARED_PREFS_NOTIF preferences. Time on the main Looper is advanced by hand, so the delayed post
 * only happens when the test idles past it.
 */
package br.com.selraren.passenger.drivermachine.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import br.com.selraren.passenger.drivermachine.LoginActivity;
import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.GCM.PayloadObj;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificacaoTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void poolingServicePostaDepoisDoTempoEApagaAoParar() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        ServiceController<PoolingService> controle = Robolectric.buildService(PoolingService.class).create();
        // The service is reached through the LocalBinder returned by onBind, the way a bound
        // client gets it.
        PoolingService servico = ((PoolingService.LocalBinder) controle.get().onBind(new Intent())).getService();

        servico.showNotification("Barra", "Titulo", "Texto", "5");
        // The last argument 5 delays the post by 5000 ms: idling 4999 ms leaves nothing posted and
        // the next 1 ms posts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(nm.getNotification(PoolingService.NOTIFICATION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Notification n = nm.getNotification(PoolingService.NOTIFICATION);
        // The posted title is the given title with " - 1" appended.
        assertEquals("Titulo - 1", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(StatusBarNotificationActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Destroying the service cancels its notification.
        controle.destroy();
        assertNull(nm.getNotification(PoolingService.NOTIFICATION));
    }

    @Test
    public void statusBarRepassaParaAClasseDadaOuSoFecha() {
        // className names the activity to open, and payload is copied onto the Intent that starts
        // it.
        Intent it = new Intent(ctx, StatusBarNotificationActivity.class)
                .putExtra("className", LoginActivity.class.getName()).putExtra("payload", "dados");
        StatusBarNotificationActivity a = Robolectric.buildActivity(StatusBarNotificationActivity.class, it).create().get();
        Intent aberta = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), aberta.getComponent().getClassName());
        assertEquals("dados", aberta.getStringExtra("payload"));
        // The forwarding activity finishes itself right after starting the target.
        assertTrue(a.isFinishing());

        // With no className, or one naming no existing class, nothing is started but the activity
        // still finishes.
        for (Intent sem : new Intent[] {new Intent(), new Intent().putExtra("className", "nao.Existe")}) {
            a = Robolectric.buildActivity(StatusBarNotificationActivity.class, sem).create().get();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void addNotificationGuardaCadaIdUmaVez() {
        NotificationController controller = NotificationController.getInstance(ctx);
        // Two payloads share the first argument 10; only the first is kept, so the store ends with
        // two entries, primeira and outra.
        controller.addNotification(new PayloadObj("10", "1", "primeira"));
        controller.addNotification(new PayloadObj("10", "2", "repetida"));
        NotificationController.getInstance(ctx).addNotification(new PayloadObj("11", "3", "outra"));

        Map<String, ?> guardadas = ctx.getSharedPreferences("SHARED_PREFS_NOTIF", Context.MODE_PRIVATE).getAll();
        assertEquals(2, guardadas.size());
        assertTrue(guardadas.containsValue("primeira") && guardadas.containsValue("outra"));
        // getInstance returns the same controller on every call, so the one taken at the start is
        // the one returned now.
        assertSame(controller, NotificationController.getInstance(ctx));
    }
}
