/*
 * Polls the server for the passenger's current ride details and lets the server set how long to
 * wait between polls. execute builds a request from the registration ID, client ID and request ID
 * that ServiceExecutor loaded, then sends it. Its callback first hands every result to
 * MessageController, then stores the server's interval. getTimeWaitingNextPolling turns that
 * interval into milliseconds.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;
import br.com.selraren.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.selraren.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.selraren.passenger.drivermachine.servico.DetalhesCorridaClienteService;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import java.io.Serializable;

public class SE_DetalhesCorridaPassageiro extends ServiceExecutor {

    public static final int DEFAULT_POLLING_INTERVAL_SECONDS = 10;
    /**
     * Static, so an interval received through one instance is used by every instance. It stays
     * null until a successful response supplies a value.
     */
    public static Integer polling_interval;

    public SE_DetalhesCorridaPassageiro(Context context) {
        super(context);
    }

    @Override
    public void execute() {

        DetalhesCorridaClienteObj obj = new DetalhesCorridaClienteObj(
                confObj.getRegistroServidor().getRegistrationID(),
                clienteSetupObj.getClienteID(),
                solObj.getSolicitacaoID());

        DetalhesCorridaClienteService service = new DetalhesCorridaClienteService(context, new ICallback() {
            @Override
            public void callback(String error, Serializable serializable) {

                // Runs before any type or null check, so null payloads and other result types are
                // forwarded as well; the error string is not consulted.
                MessageController.getInstance(context, AppTypeEnum.APP_PASSAGEIRO).notificationFromPollingArrived(serializable);

                if (serializable != null && serializable instanceof DetalhesCorridaClienteObj) {
                    DetalhesCorridaClienteObj detalhes = (DetalhesCorridaClienteObj) serializable;

                    if (detalhes.isSuccess() && detalhes.getResponse() != null) {
                        // Replaced only when the response is successful and carries a body;
                        // otherwise the last interval received stays in force.
                        polling_interval = detalhes.getResponse().getTempo_atualizacao();
                    }

                }

            }
        });

        service.enviar(obj);

    }

    @Override
    public int getTimeWaitingNextPolling() {
        // Example: a stored 15 gives 15000 ms; with nothing stored yet, the default of 10 gives
        // 10000 ms.
        int secondToWait = polling_interval != null ? polling_interval : DEFAULT_POLLING_INTERVAL_SECONDS;
        return secondToWait * 1000;
    }

}
