/*
 * Gives each test the start a new app process would have. reiniciar nulls static fields across the
 * app package, initialises Firebase and Facebook, and stores the ServidorStub URL as the server
 * setting. servidor starts one ServidorStub on first use and shares it from then on, and esperar
 * polls the main looper while background work delivers its results.
 */
package br.com.selraren.passenger.drivermachine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.stub.ServidorStub;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * Test support: what a fresh process and the host give the app before each test.
 */
public final class Suporte {

    /**
     * Started on first use and shared by every later test in the same JVM.
     */
    private static ServidorStub servidor;

    private Suporte() {
    }

    /**
     * Clears the app's static state (stored-object singletons, controllers, caches), initialises
     * Firebase and Facebook as their content providers would, and points the server setting at
     * the stand-in.
     */
    public static void reiniciar() throws Exception {
        // The folder that holds R.class is the root of the app's compiled package; paths under it
        // map back to package names.
        File raiz = new File(Suporte.class.getClassLoader()
                .getResource("br/com/selraren/passenger/drivermachine/R.class").toURI()).getParentFile();
        limpar(raiz, "br.com.selraren.passenger.drivermachine");

        Context ctx = RuntimeEnvironment.getApplication();
        // Firebase's own instances are cleared and built again, since limpar only touches classes
        // under the app package.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(ctx);
        FacebookSdk.sdkInitialize(ctx);

        ConfiguracaoObj cfg = ConfiguracaoObj.carregar(ctx);
        // Calling servidor() here starts the server before its URL is first needed.
        cfg.setUrlServidor(servidor().getUrl());
        cfg.salvar(ctx);
    }

    /**
     * synchronized so two threads cannot each start a server.
     */
    public static synchronized ServidorStub servidor() {
        if (servidor == null) {
            servidor = ServidorStub.iniciar(0);
        }
        return servidor;
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 seconds.
     */
    public static boolean esperar(BooleanSupplier cond) throws InterruptedException {
        // 10 s deadline. Each round idles the looper, checks the condition, then sleeps 20 ms so
        // background threads can post their results.
        long fim = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fim) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static void limpar(File dir, String pacote) throws Exception {
        File[] arquivos = dir.listFiles();
        if (arquivos == null) {
            return;
        }
        for (File f : arquivos) {
            String nome = f.getName();
            if (f.isDirectory()) {
                limpar(f, pacote + "." + nome);
            } else if (nome.endsWith(".class") && !nome.startsWith("R$") && !nome.equals("R.class")) {
                // Strips the 6 characters of ".class": "Util.class" gives "Util".
                Class<?> c = Class.forName(pacote + "." + nome.substring(0, nome.length() - 6), false,
                        Suporte.class.getClassLoader());
                for (Field campo : c.getDeclaredFields()) {
                    int m = campo.getModifiers();
                    // Only static, non-final reference fields are nulled, since primitives cannot
                    // take null and final fields cannot be set; CHAMAR_LOGIN is kept as it is.
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !campo.getType().isPrimitive()
                            && !campo.getName().equals("CHAMAR_LOGIN")) {
                        campo.setAccessible(true);
                        campo.set(null, null);
                    }
                }
            }
        }
    }
}
