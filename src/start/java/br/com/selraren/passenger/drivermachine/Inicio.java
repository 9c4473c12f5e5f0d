package br.com.selraren.passenger.drivermachine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.selraren.passenger.drivermachine.stub.ServidorStub;

import com.facebook.FacebookSdk;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Exemplo de início do app (não é um teste): faz a parte do Android e do FCM, que aqui é o
 * Robolectric, e imprime cada tela que vem para a frente. O servidor é o stand-in de stubs/servidor.
 * Rodar com: mvn -q test -Dtest=Inicio
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        ServidorStub servidor = ServidorStub.iniciar(0);
        Context ctx = RuntimeEnvironment.getApplication();

        // O app passa a falar com o servidor stand-in em 127.0.0.1
        ConfiguracaoObj cfg = ConfiguracaoObj.carregar(ctx);
        cfg.setUrlServidor(servidor.getUrl());
        cfg.salvar(ctx);

        // O que o Android cria antes do app: os content providers do manifesto
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "br.com.selraren.passenger.drivermachine.firebaseinitprovider");
        FacebookSdk.sdkInitialize(ctx);

        // O lançador abre ChooseActivity
        Intent lancador = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ctx, ChooseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity tela = Robolectric.buildActivity(ChooseActivity.class, lancador).setup().get();
        System.out.println("Tela: ChooseActivity");

        // O FCM entrega um token enquanto ChooseActivity espera
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(TxmFirebaseMessagingService.class).create().get()
                .onNewToken("token-inicio-" + System.currentTimeMillis());

        long limite = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent proxima = shadowOf(tela).getNextStartedActivity();
            if (proxima == null) {
                Thread.sleep(100);
                continue;
            }
            Class<? extends Activity> classe = Class.forName(proxima.getComponent().getClassName())
                    .asSubclass(Activity.class);
            tela = Robolectric.buildActivity(classe, proxima).setup().get();
            System.out.println("Tela: " + classe.getSimpleName());
            // Fim; o servidor segue até o fim da JVM, pois o registro do token pode estar a caminho
            if (classe == LoginActivity.class || classe == MainPassageiroActivity.class) {
                return;
            }
        }
        throw new IllegalStateException("Em 30 s não abriu LoginActivity nem MainPassageiroActivity");
    }
}
