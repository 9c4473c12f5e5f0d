/*
 * A base for a sticky Android service that runs its polling loop on a single worker thread;
 * subclasses supply run(), and results return through callback into MessageController. The stop
 * and keepRunning flags are the only channel between the calling thread and the loop.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import android.app.Service;
import android.content.Intent;

import br.com.selraren.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;

import java.io.Serializable;

public abstract class PollingService extends Service implements Runnable, ICallback {
    public static final int TIME_WAITING_UNTIL_NEXT_POLLING_SECONDS = 10;
    protected AppTypeEnum appType;
    protected boolean stop = false;
    protected boolean keepRunning = false;
    protected Thread t = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    public void stopService(){
        this.stop = true;
        this.keepRunning = false;
        if(t != null && t.isAlive()){
            t.interrupt();
        }
    }

    public void startService(AppTypeEnum appType){
        this.appType = appType;
        // A new thread is made when stopped or when none is alive; otherwise the live thread is
        // interrupted with keepRunning set, so its loop survives the interrupt.
        if(this.stop || t == null || !t.isAlive()) {
            this.stop = false;
            this.keepRunning = false;
            t = new Thread(this);
            t.start();
        }else{
            // wake the running thread so it polls again right away
            this.keepRunning = true;
            t.interrupt();
        }
    }

    @Override
    public void callback(String texto, Serializable rObj) {
        // Null results are ignored; anything else goes to the singleton, created with this
        // service's context and appType if it does not exist yet.
        if(rObj != null){
            MessageController.getInstance(this, appType).notificationFromPollingArrived(rObj);
        }
    }

    public boolean isActive(){
        return !stop;
    }
}
