package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import br.com.selraren.passenger.drivermachine.obj.GCM.INetworkStatusChangeReceiver;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;

import java.lang.ref.WeakReference;

/**
 * Follows the device's connectivity (ConnectivityManager.CONNECTIVITY_ACTION, received on the
 * application context) and tells the screen in front when the network goes or comes back. One
 * instance per process.
 */
public class ConnectivityObj {

    private static ConnectivityObj instance;

    private Context appContext;
    private boolean conectado;
    private WeakReference<INetworkStatusChangeReceiver> receptor;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            atualizar();
        }
    };

    private ConnectivityObj() {
    }

    /**
     * With receptor true, a ctx that is an INetworkStatusChangeReceiver becomes the screen in front
     * (replacing the last one) and is told the current state at once.
     */
    public static synchronized ConnectivityObj getInstance(Context ctx, boolean receptor) {
        if (instance == null) {
            instance = new ConnectivityObj();
            instance.appContext = ctx.getApplicationContext();
            instance.conectado = ManagerUtil.isDeviceOnline(instance.appContext);
            instance.appContext.registerReceiver(instance.receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (receptor && ctx instanceof INetworkStatusChangeReceiver) {
            instance.receptor = new WeakReference<>((INetworkStatusChangeReceiver) ctx);
            ((INetworkStatusChangeReceiver) ctx).networkStatusChangeCallback(instance.conectado);
        }
        return instance;
    }

    /**
     * Only a change of state reaches the screen.
     */
    private void atualizar() {
        boolean agora = ManagerUtil.isDeviceOnline(appContext);
        if (agora == conectado) {
            return;
        }
        conectado = agora;
        INetworkStatusChangeReceiver r = receptor == null ? null : receptor.get();
        if (r != null) {
            r.networkStatusChangeCallback(agora);
        }
    }
}
