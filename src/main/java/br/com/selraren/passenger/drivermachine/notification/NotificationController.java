/*
 * Stores incoming push payloads in a private SharedPreferences file through a single shared
 * instance, skipping any whose notification id is already stored. addNotification writes a payload
 * under a timestamp#id#msgId key and then starts a processing pass on a new thread; registering a
 * client also starts one. The duplicate check with its write, and each processing pass, lock the
 * same object, so a pass never reads the store between a check and its write.
 */
package br.com.selraren.passenger.drivermachine.notification;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selraren.passenger.drivermachine.obj.GCM.IMessageReceiver;
import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;
import br.com.selraren.passenger.drivermachine.obj.GCM.PayloadObj;

import java.util.ArrayList;
import java.util.Map;

public class NotificationController {

    private int contador = 0;
    // Static, so the private constructor runs once and every caller reaches it through getInstance.
    private static NotificationController instance;
    private static final String SHARED_PREFS = "SHARED_PREFS_NOTIF";
    private SharedPreferences sp;
    private Object addNotificationSyncObj = new Object();
    private ArrayList<MessageController> clientList = new ArrayList<MessageController>();

    private NotificationController() {

    }

    public static NotificationController getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationController();

            // The file is opened only on the first call, with that call's Context; later calls
            // reuse it.
            instance.sp = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        }

        return instance;
    }

    public void addNotification(PayloadObj payload) {

        boolean hasNotif = false;
        synchronized (addNotificationSyncObj) {

            SharedPreferences.Editor edit = sp.edit();

            // Splitting each key on # puts the notification id at index 1, which relies on every
            // key in the file having the shape written below.
            for (String chaves : sp.getAll().keySet()) {
                String[] vals = chaves.split("#");

                if (vals[1].equals(payload.getIdNotificacao())) {
                    hasNotif = true;
                    break;
                }
            }

            // Example: time 1000, id 55 and msg 9 give key 1000#55#9 mapped to the payload data;
            // commit writes synchronously before the lock is released.
            if (!hasNotif) {

                // a key sera o timestamp#idNotif#Msg
                edit.putString(System.currentTimeMillis() + "#" + payload.getIdNotificacao() + "#" + payload.getIdMsg(), payload.getData());
                edit.commit();
            }
        }

        // ******* call processNotification() ******

        if (!hasNotif) {
            // Runs outside the lock, and a duplicate id returns without starting a pass.
            this.processNotification();
        }

    }

    public void addClientRegistration(String clientName, IMessageReceiver receiver) {

        // ****** call  processNotification()
        this.processNotification();

    }

    /**
     * Each call spawns a new Thread with the same shared Runnable, so passes wait on
     * addNotificationSyncObj one after another.
     */
    public void processNotification() {
        new Thread(processRunnable).start();
    }

    private Runnable processRunnable = new Runnable() {

        @Override
        public void run() {

            // Takes the lock that addNotification uses and splits each stored key into its
            // timestamp, id and msg parts.
            synchronized (addNotificationSyncObj) {

                Map<String, ?> all = sp.getAll();

                for (String chaves : all.keySet()) {
                    String[] vals = chaves.split("#");
                }
            }
        }
    };
}
