package br.com.selraren.passenger.drivermachine;

import br.com.selraren.passenger.drivermachine.obj.GCM.GCMConfiguration;
import br.com.selraren.passenger.drivermachine.obj.GCM.GCMConstants;
import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;
import br.com.selraren.passenger.drivermachine.obj.GCM.PushPayloadObj;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives FCM tokens and data pushes and hands them to MessageController. FCM calls both
 * methods on a background thread.
 */
public class TxmFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A token delivered by FCM, as the IInstanceIdReceiver screens receive it.
     */
    public static class FcmToken {
        public String token;

        FcmToken(String token) {
            this.token = token;
        }
    }

    /**
     * The registration is stored before the screens are told, so ChooseActivity finds it when it
     * checks again.
     */
    @Override
    public void onNewToken(String token) {
        GCMConfiguration.onRegistered(this, token);
        MessageController.getInstance(this).instanceIdFromFCMArrived(new FcmToken(token));
    }

    /**
     * The push is built from the data keys of GCMConstants; a ping is acknowledged, anything else
     * goes to MessageController (which needs the push type, pid).
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> dados = remoteMessage.getData();

        PushPayloadObj payload = new PushPayloadObj();
        payload.setId(dados.get(GCMConstants.GCM_FIELD_ID));
        payload.setMessage(dados.get(GCMConstants.GCM_FIELD_MESSAGE));
        payload.setTipoPush(dados.get(GCMConstants.GCM_FIELD_TIPO_PUSH));
        payload.setSolicitacaoId(dados.get(GCMConstants.GCM_FIELD_SOLICITACAO_ID));
        payload.setStatus(dados.get(GCMConstants.GCM_FIELD_STATUS_SOLICITACAO));
        payload.setLatitude(dados.get(GCMConstants.GCM_FIELD_LATITUDE));
        payload.setLongitude(dados.get(GCMConstants.GCM_FIELD_LONGITUDE));
        payload.setDistanceKm(dados.get(GCMConstants.GCM_FIELD_DISTANCE_KM));
        payload.setPushExpirationDate(dados.get(GCMConstants.GCM_FIELD_EXPIRATION_DATE));
        payload.setCid(dados.get(GCMConstants.GCM_FIELD_CONVERSA_ID));
        payload.setMensagemNaoLidas(dados.get(GCMConstants.GCM_FIELD_NAO_LIDAS));
        payload.setDateTime(dados.get(GCMConstants.GCM_FIELD_DATETIME));
        payload.setUltimoSequencial(dados.get(GCMConstants.GCM_FIELD_MSG_SEQUENCIAL));
        payload.setTipoEvento(dados.get(GCMConstants.GCM_FIELD_TIPO_EVENTO));
        payload.setRegistroCorrida(dados.get(GCMConstants.GCM_FIELD_REGISTRO_CORRIDA));
        payload.setTicketStatus(dados.get(GCMConstants.GCM_FIELD_TICKET_STATUS));
        payload.setTipoFinalizacao(dados.get(GCMConstants.GCM_FIELD_TIPO_FINALIZACAO));

        MessageController controller = MessageController.getInstance(this);
        if (GCMConstants.isFcmPing(payload)) {
            controller.notificationFcmPing(payload);
        } else {
            controller.notificationFromGCMArrived(this, payload);
        }
    }
}
