/*
 * Records push registration and unregistration in the stored ConfiguracaoObj and reports the
 * registration id to the app's server. Each callback loads and updates the configuration on the
 * calling thread. A background thread then sends a GET to the server URL plus GCM?regId= and the
 * id, records whether it got status 200 and saves the configuration. The configuration sits in a
 * static field shared by both callbacks, and the background threads read that field when they run.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;

import java.net.URI;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GCMConfiguration {

    static private ConfiguracaoObj conf;
    /**
     * Registration and unregistration build the same path, so the server receives the same request
     * for both.
     */
    private static final String URL_GCM_REGISTRATION = "GCM?regId=";
    private static final String URL_GCM_UNREGISTRATION = "GCM?regId=";

    public static void onRegistered(final Context ctx, final String regId) {

        conf = ConfiguracaoObj.carregar(ctx);
        conf.getRegistroServidor().setGCMRegistroServidorOk(true);
        conf.getRegistroServidor().setRegistrationID(regId);
        // Registration stamps the attempt time before the request, while unregistration stamps it
        // after.
        conf.getRegistroServidor().setUltimaTentativa(new Date());

        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean isOk = comunicacaoServidor(conf.getUrlServidor() + URL_GCM_REGISTRATION + regId);
                conf.getRegistroServidor().setRegistroServidorOk(isOk);
                conf.salvar(ctx);

            }
        }).start();
    }

    public static void onUnregistered(final Context ctx, final String regId) {

        conf = ConfiguracaoObj.carregar(ctx);
        conf.getRegistroServidor().setGCMRegistroServidorOk(false);
        // The id is cleared locally first, but the request below still sends the regId argument.
        conf.getRegistroServidor().setRegistrationID("");

        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean isOk = comunicacaoServidor(conf.getUrlServidor() + URL_GCM_UNREGISTRATION + regId);
                conf.getRegistroServidor().setRegistroServidorOk(isOk);
                conf.getRegistroServidor().setUltimaTentativa(new Date());

                conf.salvar(ctx);
            }
        }).start();
    }

    /**
     * Returns true only when some attempt got status 200; any exception, such as a malformed URI
     * or a network failure, yields false.
     */
    private static boolean comunicacaoServidor(String url) {

        boolean isOk = false;

        HttpClient client = new DefaultHttpClient();
        try {
            URI uri = new URI(url);
            HttpGet get = new HttpGet(uri);

            // tenta ate 5x, enquanto o status nao for 200
            int status = 0;
            // Up to five attempts, stopping at the first 200: statuses 500, 500, 200 stop after
            // three requests.
            for (int i = 0; i < 5 && status != 200; i++) {
                HttpResponse resp = client.execute(get);

                status = resp.getStatusLine().getStatusCode();
            }

            if (status == 200) {
                isOk = true;
            }

        } catch (Exception e) {
        } finally {
            // Runs on success and on failure, so the client's connections are released either way.
            client.getConnectionManager().shutdown();
        }

        return isOk;

    }
}
