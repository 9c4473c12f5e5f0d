/*
 * Checks CustomApplication.onCreate from a cleared start: the TXM_NOTIFICATION_CHANNEL_ID channel
 * is created again with high importance, Crashlytics reports are on, and repeated calls return one
 * Firebase Analytics instance.
 */
package br.com.selraren.passenger.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
    }

    @Test
    public void inicioCriaOCanalLigaOsRelatoriosEDaUmAnalytics() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Robolectric has already run onCreate once, so the channel is deleted and Crashlytics'
        // private iniciado flag is reset by reflection; this makes the effects of the second
        // onCreate observable.
        nm.deleteNotificationChannel("TXM_NOTIFICATION_CHANNEL_ID");
        Field iniciado = Crashlytics.class.getDeclaredField("iniciado");
        iniciado.setAccessible(true);
        iniciado.set(null, false);
        assertNull(nm.getNotificationChannel("TXM_NOTIFICATION_CHANNEL_ID"));

        app.onCreate();

        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                nm.getNotificationChannel("TXM_NOTIFICATION_CHANNEL_ID").getImportance());
        assertTrue(Crashlytics.isIniciado());
        assertNotNull(app.getDefaultFirebaseAnalyticsInstance());
        // The same object on both calls shows that the instance is cached.
        assertSame(app.getDefaultFirebaseAnalyticsInstance(), app.getDefaultFirebaseAnalyticsInstance());
    }
}
