/*
 * A singleton that takes ride-request updates from two sources, push messages and a bound
 * background polling service. It saves each update into the stored request and hands it to every
 * registered IMessageReceiver. It then chooses between a system notification, an in-app horn and
 * vibration, or nothing. startDetalhePolling starts and binds SolicitacaoPollingService, and on
 * connection the polling thread starts and serviceStarted lets results from
 * PollingService.callback through notificationFromPollingArrived, until stopDetalhePolling undoes
 * this. FCM tokens take a separate path, and go only to receivers that implement
 * IInstanceIdReceiver.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.TxmFirebaseMessagingService;
import br.com.selraren.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.selraren.passenger.drivermachine.obj.enumerator.RegistroCorridaEnum;
import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusSolicitacaoEnum;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.TaxiSetupObj;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MensagensActivity;
import br.com.selraren.passenger.drivermachine.servico.NotificarRecebimentoPushService;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.crashlytics.android.Crashlytics;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageController {

    /**
     * Extra key set to true on the Intent that the status notification opens in
     * MainPassageiroActivity.
     */
    public static String CHAMAR_LOGIN = "MESSAGE_CONTROLLER_CHAMAR_LOGIN";
    /**
     * One id is used both to post and to hide the status notification, so a newer status replaces
     * the old one and FINALIZADO removes it.
     */
    private int STATUS_CORRIDA_NOTIFICATION_ID = 115;
    /**
     * Created on the first addClientReceiver call and null until then; notificarCliente and
     * callClient both walk it, and whether it is empty decides between a system notification and
     * the horn.
     */
    private ArrayList<IMessageReceiver> clientReceiver;
    private static MessageController instance;
    private AppTypeEnum appType;
    /**
     * Static, so shared by every caller; together with ultimoRegistro it is the last state that
     * produced a notification text, which lets getMudancaStatusText report only changes.
     */
    private static String ultimoStatus;
    private static String ultimoRegistro;
    /**
     * Replaced by each startDetalhePolling, unBindPolling and stopDetalhePolling call, so binding
     * and unbinding use the latest context passed in.
     */
    private Context context;
    private ClienteSetupObj clienteObj;
    private TaxiSetupObj taxistaObj;
    private ConfiguracaoObj confObj;
    private SolicitacaoSetupObj solObj;

    private boolean serviceStarted = false;
    private boolean pollingBound = false;
    private Intent intentPollingService;
    private PollingService pollingService = null;
    private ServiceConnection mConnection = new ServiceConnection() {

        // Only a SolicitacaoPollingBinder is accepted; the polling thread starts with the stored
        // appType, and only then does serviceStarted become true.
        public void onServiceConnected(ComponentName className, IBinder obj) {
            if (obj instanceof SolicitacaoPollingService.SolicitacaoPollingBinder) {
                pollingService = ((SolicitacaoPollingService.SolicitacaoPollingBinder) obj).getService();
                pollingBound = true;
                pollingService.startService(appType);
                serviceStarted = true;
            }
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

    private MessageController() {
    }

    /**
     * Only the first call of either overload sets fields, so later appType or context arguments
     * are ignored; if getInstance(context) runs first, appType stays APP_PASSAGEIRO for good.
     */
    public static synchronized MessageController getInstance(Context context, AppTypeEnum appType) {
        if (instance == null) {
            instance = new MessageController();
            instance.appType = appType;
            instance.context = context;
            instance.clienteObj = ClienteSetupObj.carregar(context);
            instance.confObj = ConfiguracaoObj.carregar(context);
            instance.taxistaObj = TaxiSetupObj.carregar(context);
            instance.solObj = SolicitacaoSetupObj.carregar(context);
        }
        return instance;
    }

    public static synchronized MessageController getInstance(Context context) {
        if (instance == null) {
            instance = new MessageController();
            instance.appType = AppTypeEnum.APP_PASSAGEIRO;
            instance.context = context;
            instance.clienteObj = ClienteSetupObj.carregar(context);
            instance.confObj = ConfiguracaoObj.carregar(context);
            instance.taxistaObj = TaxiSetupObj.carregar(context);
            instance.solObj = SolicitacaoSetupObj.carregar(context);
        }
        return instance;
    }

    /**
     * Duplicates are skipped through contains, so one receiver is never called twice for the same
     * update.
     */
    public void addClientReceiver(IMessageReceiver activity) {
        if (this.clientReceiver == null) {
            this.clientReceiver = new ArrayList<IMessageReceiver>();
        }
        if (!this.clientReceiver.contains(activity)) {
            this.clientReceiver.add(activity);
        }
    }

    public void removeClientReceiver(IMessageReceiver activity) {
        if (this.clientReceiver == null) {
            return;
        }
        this.clientReceiver.remove(activity);
    }

    /**
     * The unread count is copied only for a new-message push that belongs to the currently
     * accepted request; every payload is still forwarded to notificarCliente.
     */
    public void notificationFromGCMArrived(Context context, PushPayloadObj obj) {
        if (obj.getPushType().equals(GCMConstants.PUSH_TYPE_MENSAGEM_NOVA)
                && StatusSolicitacaoEnum.isSolicitacaoAceita(context)
                && solObj.getSolicitacao().getId().equals(obj.getSolicitacaoId())) {
            solObj.setNaoLidas(obj.getMensagemNaoLidas());
        }
        notificarCliente(obj);
    }

    /**
     * Returns text only when something changed. Outside the five listed statuses it clears
     * ultimoStatus and returns null. A new status returns its client message; the same status with
     * a new ride record returns the record's name. Example: the first ACEITO gives the message, a
     * second ACEITO with the same record gives null, and a changed record gives its name. The
     * passenger app skips the record where the passenger marks boarding.
     */
    private String getMudancaStatusText(Object obj) {
        String retorno = null;

        try {
            String statusAtual = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            if (!StatusSolicitacaoEnum.ACEITO.getData().equals(statusAtual)
                    && !StatusSolicitacaoEnum.CANCELADO.getData().equals(statusAtual)
                    && !StatusSolicitacaoEnum.NAO_ATENDIDO.getData().equals(statusAtual)
                    && !StatusSolicitacaoEnum.FINALIZADO.getData().equals(statusAtual)
                    && !StatusSolicitacaoEnum.EM_ANDAMENTO.getData().equals(statusAtual)) {
                ultimoStatus = null;
                return retorno;
            }

            if (!statusAtual.equals(ultimoStatus)) {
                ultimoStatus = statusAtual;
                ultimoRegistro = solObj.getRegistroCorrida().getRegistro();
                retorno = solObj.getSolicitacao().getStatusSolicitacao().getMensagem_cliente();
            } else {
                if (solObj.getRegistroCorrida() == null
                        || solObj.getRegistroCorrida().getRegistro() == null) {
                    ultimoRegistro = null;
                } else if (!solObj.getRegistroCorrida().getRegistro().equals(ultimoRegistro)) {
                    ultimoStatus = statusAtual;
                    ultimoRegistro = solObj.getRegistroCorrida().getRegistro();
                    if (appType == AppTypeEnum.APP_PASSAGEIRO
                            && solObj.getRegistroCorrida().getRegistro()
                                .equals(RegistroCorridaEnum.PASSAGEIRO_MARCA_QUE_ENTROU.getData())) {
                        retorno = null;
                    } else {
                        retorno = solObj.getRegistroCorrida().getNome();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure reading the request clears both, so the next call treats whatever status
            // it finds as new and notifies again.
            ultimoRegistro = null;
            ultimoStatus = null;
        }
        return retorno;
    }

    private void showNotification(Object obj) {

        if (obj instanceof PushPayloadObj) {
            // Chat pushes only show the new-message notification when a client is logged in, and
            // return either way so they never reach the status logic below.
            if (((PushPayloadObj) obj).getPushType().equals(GCMConstants.PUSH_TYPE_MENSAGEM_NOVA)) { //é uma nova mensagem
                if(clienteObj != null && clienteObj.getLogado()) {
                    Util.showNotification(context, context.getString(R.string.conversaNovaMensagem), Util.NOVA_MENSAGEM_NOTIFICATION_ID, MensagensActivity.class);
                }
                return;
            }
        }

        String strNotificacao = getMudancaStatusText(obj);
        // Null or empty text means nothing changed, so nothing is shown.
        if (Util.ehVazio(strNotificacao)) {
            return;
        }
        // A finished ride removes the status notification instead of posting a new one.
        if (StatusSolicitacaoEnum.FINALIZADO.getData()
                .equals(solObj.getSolicitacao().getStatusSolicitacao().getStatus())) {
            Util.hideNotification(context, STATUS_CORRIDA_NOTIFICATION_ID);
        } else if (clientReceiver == null || clientReceiver.size() == 0) {
            final Intent it = new Intent(context, MainPassageiroActivity.class);
            it.putExtra(CHAMAR_LOGIN, true);
            it.putExtra("appType", appType.getData());
            it.putExtra("texto", strNotificacao);

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the texto extra always
            // carries the latest status text.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_CANCEL_CURRENT);

            // The taxi icon is the default; the executive-taxi check runs before the moto-taxi
            // check, so it wins if both are true.
            int icone = R.drawable.ic_taxi_white_24;

            if (Util.isTaxiExecutivo(context)) {
                icone = R.drawable.ic_carro_white_24;
            } else if (Util.isMotoTaxi(context)) {
                icone = R.drawable.ic_moto_machine_white_24;
            }

            NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "TXM_NOTIFICATION_CHANNEL_ID")
                    .setSmallIcon(icone)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(strNotificacao)
                    .setTicker(strNotificacao)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(strNotificacao))
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setWhen(System.currentTimeMillis())
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.new_gentle_alarm))
                    .setContentIntent(contentIntent);

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(STATUS_CORRIDA_NOTIFICATION_ID, nb.build());
        } else {
            ManagerUtil.playHorn(context);
            ManagerUtil.vibrate(context, 170, 2, 600);
        }
    }

    private void atualizarPersistenciaSolicitacao(Object obj){
        solObj.updateFromDetalhesCorrida(context, obj);
    }

    private void notificarCliente(Object obj) {
        // Persisting first means receivers and getMudancaStatusText read the already updated
        // request.
        atualizarPersistenciaSolicitacao(obj);
        boolean mostrarNotificacao = true;
        if (clientReceiver != null && clientReceiver.size() > 0) {
            for (IMessageReceiver client : clientReceiver) {
                try {
                    // A push payload with the chat screen registered suppresses the notification,
                    // because that screen is already showing messages.
                    if (obj instanceof PushPayloadObj && client instanceof MensagensActivity) {
                        mostrarNotificacao = false;
                    }
                    // Each receiver's exception is swallowed, so one failing receiver does not
                    // keep the rest from being called.
                    client.notificationCallback(obj);
                } catch (Exception e) {

                }
            }
        }
        if (mostrarNotificacao) {
            showNotification(obj);
        }
    }

    /**
     * Polling results are dropped until the binder has connected and after stopDetalhePolling, so
     * late results from a stopping thread are ignored.
     */
    public void notificationFromPollingArrived(Object obj) {
        if(!serviceStarted){
            return;
        }
        notificarCliente(obj);
    }

    private void doBindDetalheService() {
        context.bindService(intentPollingService, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void doUnbindDetalheService() {
        if (pollingBound) {
            try {
                context.unbindService(mConnection);
            } catch (Exception e) {

            }
            pollingBound = false;
        }
    }

    /**
     * Returns early once started; otherwise it starts the service so it outlives the binding and
     * binds with BIND_AUTO_CREATE, and serviceStarted becomes true only in onServiceConnected.
     */
    public void startDetalhePolling(Context context) {
        this.context = context;
        if (serviceStarted) {
            return;
        }
        intentPollingService = new Intent(context, SolicitacaoPollingService.class);
        context.startService(intentPollingService);
        doBindDetalheService();
    }

    /**
     * Unbinds only: the polling thread keeps running and serviceStarted stays true, so polling
     * results keep reaching receivers.
     */
    public void unBindPolling(Context context){
        this.context = context;
        doUnbindDetalheService();
    }

    /**
     * The flag is cleared first, so results still in flight are dropped. The unbind, the thread
     * stop and the Android service stop follow. pollingService was set when serviceStarted became
     * true, so it is not null here.
     */
    public void stopDetalhePolling(Context context) {
        if (!serviceStarted) {
            return;
        }
        serviceStarted = false;
        this.context = context;
        doUnbindDetalheService();

        pollingService.stopService();
        try{
            context.stopService(intentPollingService);
        }catch (Exception e){}
    }


    public void instanceIdFromFCMArrived(final TxmFirebaseMessagingService.FcmToken instanceId) {
        callClient(instanceId);
    }

    /**
     * Only FcmToken objects are forwarded, and only to receivers that also implement
     * IInstanceIdReceiver; failures are printed and the loop moves on.
     */
    private void callClient(Object obj) {
        if (clientReceiver != null && clientReceiver.size() > 0) {
            for (IMessageReceiver client : clientReceiver) {
                try {
                    if (client instanceof IInstanceIdReceiver && obj instanceof TxmFirebaseMessagingService.FcmToken) {
                        client.notificationCallback(obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports receipt of a push by sending its tipoEvento as the push id; a reply that says it
     * failed is logged to Crashlytics with the returned text, or an empty string if there is none.
     */
    public void notificationFcmPing(PushPayloadObj obj) {
        NotificarRecebimentoPushService service = new NotificarRecebimentoPushService(context, new ICallback() {
            @Override
            public void callback(String texto, Serializable rObj) {
                if(rObj != null && !((NotificarRecebimentoPushService.RetornarPingObj) rObj).isSuccess()){
                    Crashlytics.logException(new Exception("Registro de push retornou erro: " + (Util.ehVazio(texto) ? "" : texto)));
                }
            }
        });
        NotificarRecebimentoPushService.RetornarPingObj retorno = new NotificarRecebimentoPushService.RetornarPingObj();
        retorno.setPushId(obj.getTipoEvento());
        service.enviar(retorno);
    }
}
