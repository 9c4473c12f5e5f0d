/*
 * Drives TxmFirebaseMessagingService.onMessageReceived with hand-built push data under Robolectric
 * and checks, through the shadow NotificationManager, which notifications get posted, replaced or
 * cleared. In these tests the pid values 1, 211 and 31 lead to ride-status, chat-message and ping
 * handling. State the service reads decides the outcome, so each test sets it before sending: the
 * stored ride from SolicitacaoSetupObj, the login flag from ClienteSetupObj and whether
 * MensagensActivity is in front. The ping is checked on the server side through
 * Suporte.servidor(), polled with Suporte.esperar because its acknowledgement arrives
 * asynchronously.
 */
package br.com.selraren.passenger.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import br.com.selraren.passenger.drivermachine.obj.GCM.IMessageReceiver;
import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;
import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusSolicitacaoEnum;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MensagensActivity;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class TxmFirebaseMessagingServiceTest {

    /**
     * Notification id under which the service posts the ride-status notification; the tests expect
     * it both posted and later cleared under this same id.
     */
    private static final int STATUS_CORRIDA = 115;

    private Context ctx;
    private ShadowNotificationManager nm;
    private TxmFirebaseMessagingService fcm;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
        // The shadow keeps posted notifications by id, so getNotification returns null once the
        // service cancels one or never posts it.
        nm = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        fcm = Robolectric.buildService(TxmFirebaseMessagingService.class).create().get();
    }

    /**
     * Builds the push data from alternating key and value arguments, so the count must be even: an
     * odd count reads past the end of the array and throws. The notification asserts that follow
     * each call need no waiting.
     */
    private void receber(String... chavesEValores) {
        Bundle dados = new Bundle();
        for (int i = 0; i < chavesEValores.length; i += 2) {
            dados.putString(chavesEValores[i], chavesEValores[i + 1]);
        }
        fcm.onMessageReceived(new RemoteMessage(dados));
    }

    /**
     * Returns the class name of the activity the notification's content PendingIntent would start,
     * read from the Intent the Robolectric shadow saved.
     */
    private static String abre(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void statusMensagemEPingSemTelaNaFrente() throws Exception {
        // Stores ride 77 as awaiting acceptance, matching the sid carried by the status pushes
        // below.
        SolicitacaoSetupObj.carregar(ctx).setSolicitacao("77", StatusSolicitacaoEnum.AGUARDANDO_ACEITE.getData(), null);

        receber("pid", "1", "tp", "1", "sid", "77", "st", StatusSolicitacaoEnum.ACEITO.getData(),
                "message", "Seu táxi está a caminho");
        Notification status = nm.getNotification(STATUS_CORRIDA);
        assertEquals("Seu táxi está a caminho", status.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainPassageiroActivity.class.getName(), abre(status));

        receber("pid", "1", "tp", "1", "sid", "77", "st", StatusSolicitacaoEnum.FINALIZADO.getData(),
                "message", "Corrida finalizada");
        // A finished status leaves no notification under the ride-status id, so the earlier one is
        // cancelled.
        assertNull(nm.getNotification(STATUS_CORRIDA));

        receber("pid", "211", "sid", "77", "nl", "1");
        // While the client is not logged in, a new-message push posts nothing; the same push after
        // setLogado(true) does, and it opens MensagensActivity.
        assertNull(nm.getNotification(Util.NOVA_MENSAGEM_NOTIFICATION_ID));
        ClienteSetupObj.carregar(ctx).setLogado(true);
        receber("pid", "211", "sid", "77", "nl", "1");
        assertEquals(MensagensActivity.class.getName(), abre(nm.getNotification(Util.NOVA_MENSAGEM_NOTIFICATION_ID)));

        receber("pid", "31", "tp", "9001");
        // The tp value of a ping is acknowledged to the server asynchronously, so the test polls
        // until the server's received list contains it.
        assertTrue(Suporte.esperar(() -> Suporte.servidor().getPushRecebidos().contains("9001")));
    }

    @Test
    public void mensagensNaFrenteNaoRecebeNotificacao() {
        ClienteSetupObj.carregar(ctx).setLogado(true);
        // setup() leaves MensagensActivity resumed, the state in which a message push must not
        // raise a notification.
        ActivityController<MensagensActivity> mensagens = Robolectric.buildActivity(MensagensActivity.class).setup();
        IMessageReceiver outro = obj -> { };
        // Adding and then removing an unrelated receiver must leave the suppression checked below
        // in place.
        MessageController.getInstance(ctx).addClientReceiver(outro);
        MessageController.getInstance(ctx).removeClientReceiver(outro);

        receber("pid", "211", "sid", "77", "nl", "1");
        assertNull(nm.getNotification(Util.NOVA_MENSAGEM_NOTIFICATION_ID));

        // Once the chat screen is paused, the same push does post the notification.
        mensagens.pause();
        receber("pid", "211", "sid", "77", "nl", "1");
        assertNotNull(nm.getNotification(Util.NOVA_MENSAGEM_NOTIFICATION_ID));
    }
}
