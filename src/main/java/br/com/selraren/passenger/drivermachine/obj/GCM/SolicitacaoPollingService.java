/*
 * Runs the request polling loop. Each pass asks FactoryPollingService for the current executor,
 * runs it, reloads the saved request and then sleeps for the executor's interval. After four
 * passes in a row that find NAO_ATENDIDO, it stops calling the executor until the stored status
 * changes. The binder returns this instance, so MessageController can start and stop the thread.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import br.com.selraren.passenger.drivermachine.obj.GCM.Polling.FactoryPollingService;
import br.com.selraren.passenger.drivermachine.obj.GCM.Polling.ServiceExecutor;
import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusSolicitacaoEnum;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;

import com.crashlytics.android.Crashlytics;

public class SolicitacaoPollingService extends PollingService {
    private final IBinder mBinder = new SolicitacaoPollingBinder();

    public class SolicitacaoPollingBinder extends Binder {
        SolicitacaoPollingService getService() {
            return SolicitacaoPollingService.this;
        }
    }

    @Override
    public IBinder onBind( Intent intent ) {
        return mBinder;
    }

    @Override
    public void run() {
        long numeroDeVezesTentandoConsultar = 0;
        ServiceExecutor polling = null;
        SolicitacaoSetupObj solObj = null;
        while (!this.stop) {
            try {
                polling = FactoryPollingService.getInstance().getService(this);

                // The executor is skipped from the fifth pass on: passes one to four each run it
                // and count NAO_ATENDIDO up to 4.
                if (!(numeroDeVezesTentandoConsultar >= 4) && polling != null) {
                    polling.execute();
                }

                solObj = SolicitacaoSetupObj.carregar(this);
                String ultimoStatus = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
                if (StatusSolicitacaoEnum.NAO_ATENDIDO.getData().equals(ultimoStatus)) {
                    numeroDeVezesTentandoConsultar++;
                } else {
                    // When the status leaves NAO_ATENDIDO after such a run, one extra query is
                    // made right away before the counter resets to 0.
                    if (numeroDeVezesTentandoConsultar > 0) {
                        if (polling != null) {
                            polling.execute();
                        }
                    }
                    numeroDeVezesTentandoConsultar = 0;
                }
                try {
                    Thread.sleep(polling != null ? polling.getTimeWaitingNextPolling() : TIME_WAITING_UNTIL_NEXT_POLLING_SECONDS * 1000);
                }catch (java.lang.Throwable t){
                    Crashlytics.logException(t);
                    Thread.sleep(10);
                }
            }catch (java.lang.Exception e){
                // Any other failure ends the loop, unless a wake-up from startService set
                // keepRunning.
                if(!this.keepRunning) {
                    this.stop = true;
                }
            }
        }
        // Clearing t lets the next startService create a new thread.
        this.t = null;
    }
}
