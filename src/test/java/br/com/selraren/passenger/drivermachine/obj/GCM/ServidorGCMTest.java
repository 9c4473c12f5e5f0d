/*
 * Exercises the two paths through which the app talks to the push server:
 * GCMConfiguration.onRegistered sends a new token and records the outcome in ConfiguracaoObj, and
 * MessageController's detail polling binds SolicitacaoPollingService, which refreshes the stored
 * ride from the server until polling is stopped. Both finish in the background, so each test waits
 * with Suporte.esperar before asserting. Server-side state is set up and inspected through the
 * ServidorStub from Suporte.servidor().
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.stub.ServidorStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push registration and the ride polling against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServidorGCMTest {

    private Application ctx;
    private ServidorStub servidor;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
        servidor = Suporte.servidor();
    }

    @Test
    public void registroAvisaOServidorEGuardaOResultado() throws Exception {
        // nanoTime makes the token unlike any other test's, so finding it among the server's
        // registrations shows this call reached it.
        String token = "token-" + System.nanoTime();
        GCMConfiguration.onRegistered(ctx, token);
        ConfiguracaoObj conf = ConfiguracaoObj.carregar(ctx);
        // Registration finishes asynchronously; the asserts that follow need the stored result to
        // be written first.
        Suporte.esperar(() -> conf.getRegistroServidor().isRegistroServidorOk());
        assertTrue(conf.getRegistroServidor().isRegistroServidorOk());
        assertEquals(token, conf.getRegistroServidor().getRegistrationID());
        assertTrue(servidor.getRegistrosGcm().contains(token));
    }

    @Test
    public void pollingAtualizaACorridaGuardadaEPara() throws Exception {
        String id = servidor.novaSolicitacao("88");
        // The server holds the ride as accepted (A) while the phone stores it as pending (P), so a
        // change in the stored status can only come from polling.
        servidor.alterarStatus(id, "A", null);
        ClienteSetupObj.carregar(ctx).setClienteID("88");
        SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(ctx);
        sol.setSolicitacao(id, "P", null);

        // Android's part: it creates the service and hands its binder to bindService
        SolicitacaoPollingService servico = Robolectric.buildService(SolicitacaoPollingService.class).create().get();
        Intent it = new Intent(ctx, SolicitacaoPollingService.class);
        // Without this mapping Robolectric's bindService would have no binder to deliver, and
        // startDetalhePolling could not reach the service.
        shadowOf(ctx).setComponentNameAndServiceForBindServiceForIntent(it, it.getComponent(), servico.onBind(it));

        MessageController mc = MessageController.getInstance(ctx);
        mc.startDetalhePolling(ctx);
        Suporte.esperar(() -> "A".equals(sol.getSolicitacao().getStatusSolicitacao().getStatus()));
        assertEquals("A", sol.getSolicitacao().getStatusSolicitacao().getStatus());
        // The client message is taken from the server's response together with the status.
        assertEquals("Seu táxi está a caminho", sol.getSolicitacao().getStatusSolicitacao().getMensagem_cliente());
        assertTrue(servico.isActive());

        // Stopping polling leaves the service inactive.
        mc.stopDetalhePolling(ctx);
        assertFalse(servico.isActive());
    }
}
