/*
 * First screen, which makes sure a push registration ID exists for the installed app version
 * before moving on to the splash screen; when offline, a warning shows and closing it ends the
 * screen. inicializarPushService reads the saved config: a stored ID with the same version goes
 * straight to SplashActivity, a version change clears the ID, and an empty ID starts a background
 * delete of the Firebase instance ID, registers this screen as a MessageController receiver and
 * shows a blocking dialog. When a non-empty token arrives, notificationCallback dismisses the
 * dialog and runs inicializarPushService again on the main thread. onPause drops the receiver and
 * dialog and onResume restarts the check.
 */
package br.com.selraren.passenger.drivermachine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.selraren.passenger.drivermachine.obj.GCM.IInstanceIdReceiver;
import br.com.selraren.passenger.drivermachine.obj.GCM.MessageController;
import br.com.selraren.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.util.ManagerUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

public class ChooseActivity extends BaseFragmentActivity
        implements IInstanceIdReceiver {

    private ProgressDialog progressDialog;
    /**
     * Created only when the device is online; onResume uses a null h to tell that the push flow
     * never started.
     */
    private Handler h;
    private Intent it;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.choose);

        //
        // Verifica conexão
        //
        if(!ManagerUtil.isDeviceOnline(this)){
            // Offline: only the warning is shown, the view and push flow are never set up, and
            // closing the warning finishes the screen.
            Util.showMessageAviso(ChooseActivity.this, R.string.deviceNotOnline, new ICallback() {
                @Override
                public void callback(String chamada, Serializable retorno) {
                    finish();
                }
            });
        } else {
            inicializarView();
            inicializarPushService();
            h = new Handler();
        }
    }

    /**
     * Shows the app name in the nav bar and hides the message header and menu button, which have
     * no use on this screen.
     */
    private void inicializarView(){

        ((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(this.getString(R.string.app_name));

        View layHeaderMensagem = findViewById(R.id.layHeaderMensagem);
        layHeaderMensagem.setVisibility(View.GONE);

        ImageButton imgHeaderMenu = findViewById(R.id.imgHeaderMenu);
        imgHeaderMenu.setVisibility(View.GONE);
    }

    /**
     * onStart
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause while waiting for the token, the registration is checked again: the
        // screen goes on if it was stored meanwhile, else the delete-and-wait cycle runs again,
        // with the receiver and the dialog back.
        if (h != null && progressDialog == null && !isFinishing()) {
            // On the resume right after onCreate, an already showing dialog or an already
            // requested finish keeps the flow from starting a second time.
            inicializarPushService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is removed on pause so token callbacks no longer reach this screen. The
        // progress dialog is closed along with it, and onResume brings both back.
        MessageController.getInstance(this, AppTypeEnum.APP_PASSAGEIRO).removeClientReceiver(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * Inicia o servico de push
     */
    private void inicializarPushService() {

        // The config is reloaded on each run, so a second run sees whatever registration has been
        // saved since the first.
        ConfiguracaoObj cfg = ConfiguracaoObj.carregar(this);
        try {

            //
            // Verifica se mudou a versao do app
            //

            int versionDb = cfg.getVersion();
            // For example, stored version 523 with app version 524 clears the stored ID below and
            // forces a fresh registration in this same call.
            int versionApp = ManagerUtil.getAppVersionCode(this);

            // A stored ID for the current version needs no new registration; return skips the
            // rest.
            if ( !Util.ehVazio(cfg.getRegistroServidor().getRegistrationID()) ) {
                if (versionDb == versionApp) {
                    it = new Intent(ChooseActivity.this, SplashActivity.class);
                    startActivity(it);
                    finish();
                    return;
                } else {
                    // The cleared ID and fresh attempt time are saved before falling through, so
                    // the empty-ID branch below starts the registration at once.
                    cfg.getRegistroServidor().setRegistrationID(null);
                    cfg.getRegistroServidor().setGCMRegistroServidorOk(false);
                    cfg.getRegistroServidor().setRegistrationID(null);
                    cfg.getRegistroServidor().setUltimaTentativa(new java.util.Date());
                    cfg.salvar(this);
                }
            }

            if (Util.ehVazio(cfg.getRegistroServidor().getRegistrationID())) {


                AsyncTask<Void, Void, Void> task;
                // FCM SDK (Firebase Cloud Messaging) - Perform a task to delete the existing instance ID.
                task = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // deleteInstanceId blocks on network I/O, so it runs in
                            // doInBackground; an IOException is only logged and the screen keeps
                            // waiting for a token.
                            FirebaseInstanceId.getInstance().deleteInstanceId();

                            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
                            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                        } catch (IOException e) {
                            System.out.println("TXMDBG - "+e.toString());
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {}
                };
                // Execute the task
                task.execute(null, null, null);

                //
                // Inicializa o push pelo FCM
                //
                System.out.println("TXMDBG - Registrando para push...");
                // The receiver and dialog are set up right after the task starts, not when it
                // ends, so a token produced by the delete is not missed.
                MessageController.getInstance(this, AppTypeEnum.APP_PASSAGEIRO).addClientReceiver(this);
                mostrarProgresso();
            }

        } catch (UnsupportedOperationException et){
            // Não encontrado servicos do google instalado
            Util.showAbortMessage(ChooseActivity.this, R.string.gcm_not_supported, new ICallback() {
                @Override
                public void callback(String chamada, Serializable retorno) {
                    finish();
                }
            });
        } catch (Exception e) {

            // Any other failure marks both registrations as failed, clears the ID and stamps the
            // attempt time, then saves before the abort message closes the screen.
            cfg.getRegistroServidor().setUltimaTentativa(new java.util.Date()); // data da ultima tentativa
            cfg.getRegistroServidor().setGCMRegistroServidorOk(false);
            cfg.getRegistroServidor().setRegistroServidorOk(false);
            cfg.getRegistroServidor().setRegistrationID(null);

            cfg.salvar(this);

            // Terminar a aplicacao
            Util.showAbortMessage(ChooseActivity.this, e.getMessage(), new ICallback() {
                @Override
                public void callback(String chamada, Serializable retorno) {
                    finish();
                }
            });
        }
    }

    /**
     * Mostrar Progresso
     */
    private void mostrarProgresso() {

        // A new dialog is created only when none is showing, so repeated calls do not stack
        // dialogs; it cannot be cancelled, so back cannot dismiss it during the wait.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Util.getProgressDialog(this);
            progressDialog.setTitle(this.getResources().getString(R.string.aviso));
            progressDialog.setMessage(this.getResources().getString(R.string.aguardeRegistroGCM));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void notificationCallback(Object obj) {
        System.out.println("TXMDBG - Notificacao recebida");

        // Only token objects are handled; other notifications reaching this receiver are ignored.
        if (obj instanceof TxmFirebaseMessagingService.FcmToken) {

            System.out.println("TXMDBG - Novo token!");

            // An empty token is logged to Crashlytics as a non-fatal, and the dialog stays up
            // while the screen keeps waiting.
            if (Util.ehVazio(((TxmFirebaseMessagingService.FcmToken) obj).token)) {
                System.out.println("TXMDBG - Vish, veio vazio!");
                Util.initCrashlytics(this);
                Crashlytics.logException(new Exception("FCM_REGISTER_CALLBACK_ERROR"));
            } else {
                // Posted to h so the dialog work and the rerun happen on the main thread; the
                // rerun goes on to the splash screen if an ID is now saved, otherwise it repeats
                // the delete-and-wait cycle.
                h.post(new Runnable() {
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                        inicializarPushService();
                    }
                });
            }
        }
    }
}
