package br.com.selraren.passenger.drivermachine.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class PoolingService extends IntentService {
    private int contador = 1;
    private NotificationManager mNM;
    private CharSequence txtStatusBar;
    private CharSequence txtTitulo;
    private CharSequence txtTexto;
    private CharSequence txtTempo;

    /**
     * Class for clients to access. Because we know this service always runs in
     * the same process as its clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public PoolingService getService() {
            return PoolingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public static final int NOTIFICATION = 1;

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    public PoolingService() {
        super("PoolingService");
    }

    @Override
    public void onCreate() {
        // Obtem o NotificationManager
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    public void showNotification(CharSequence txtStatusBar, CharSequence txtTitulo,
                                 CharSequence txtTexto, CharSequence txtTempo) {
        this.txtStatusBar = txtStatusBar;
        this.txtTexto = txtTexto;
        this.txtTitulo = txtTitulo;
        this.txtTempo = txtTempo;
        showNotification();
    }

    private void showNotification() {
        // An empty, null or non-numeric delay falls back to 0, which posts immediately.
        int tempoEmSegundos = 0;

        try {
            tempoEmSegundos = Integer.parseInt(txtTempo.toString());
        } catch (Exception e) {
        }

        // The runnable reads the fields when it runs, not when it is posted. A showNotification
        // call made during the delay changes the text of the pending one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // contador appears in both ticker and title and goes up once per shown
                // notification. Example: the first shows "Titulo - 1", the next "Titulo - 2".
                final Notification.Builder builder;
                builder = new Notification.Builder(PoolingService.this);
                builder.setSmallIcon(android.R.drawable.ic_dialog_info);
                builder.setTicker(contador + " - " + String.valueOf(txtStatusBar));
                builder.setContentTitle(String.valueOf(txtTitulo) + " - " + contador);
                builder.setContentText(txtTexto);
                builder.setWhen(System.currentTimeMillis());
                Intent intent = new Intent(PoolingService.this, StatusBarNotificationActivity.class);

                intent.putExtra("texto", String.valueOf(txtTexto) + " - " + contador)
                        .putExtra("titulo", String.valueOf(txtTitulo) + " - " + contador);
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        PoolingService.this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(pendingIntent);
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setOngoing(true).setAutoCancel(true);
                contador++;
                // Envia a notificacao utilizando o NotificationManager
                mNM.notify(NOTIFICATION, builder.build());
            }
        }, tempoEmSegundos * 1000);


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        // run until explicitly stopped.
        return START_STICKY;
    }

    // Cancela a notificacao quando o Servico for destruido
    @Override
    public void onDestroy() {
        // Drops a post still waiting for its delay, then removes the shared-id notification,
        // including one still shown from an earlier post.
        handler.removeCallbacksAndMessages(null);
        mNM.cancel(NOTIFICATION);
        Toast.makeText(this, "Serviço parado", Toast.LENGTH_SHORT).show();
    }

    // This is the object that receives interactions from clients.
    private final IBinder mBinder = new LocalBinder();

    /**
     * Created during construction, so posted runnables run on the thread that created the service.
     */
    private Handler handler = new Handler();
}
