/*
 * Calls each network service as the screens do, building it with a Context and an ICallback and
 * sending a request object through enviar, against the server from Suporte.servidor(). The chamar
 * helper waits for the callback and checks either success or an expected error text, so each test
 * reads as a sequence of requests and responses. Tests make their own e-mails, codes and push ids
 * from nanoTime or take ids from earlier responses, and several chain calls whose server-side
 * effects later calls depend on, as the ride flow from request to re-request does.
 */
package br.com.selraren.passenger.drivermachine.servico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.selraren.passenger.drivermachine.obj.json.ListaEnderecosObj;
import br.com.selraren.passenger.drivermachine.obj.json.LoginObj;
import br.com.selraren.passenger.drivermachine.obj.json.RegistrarEventoCorridaPassageiroObj;
import br.com.selraren.passenger.drivermachine.obj.json.RegistrarEventoCorridaTaxistaObj;
import br.com.selraren.passenger.drivermachine.obj.json.RejeitarFinalizacaoObj;
import br.com.selraren.passenger.drivermachine.obj.json.ResgatarCupomObj;
import br.com.selraren.passenger.drivermachine.obj.json.SolicitarTaxiNovamenteObj;
import br.com.selraren.passenger.drivermachine.obj.json.SolicitarTaxiObj;
import br.com.selraren.passenger.drivermachine.obj.json.TaxiPosicaoObj;
import br.com.selraren.passenger.drivermachine.obj.json.TaxiProximoObj;
import br.com.selraren.passenger.drivermachine.obj.json.TratarEnderecoObj;
import br.com.selraren.passenger.drivermachine.obj.json.TratarPassageiroObj;
import br.com.selraren.passenger.drivermachine.obj.json.UFObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.selraren.passenger.drivermachine.servico.core.ICallback;
import br.com.selraren.passenger.drivermachine.stub.ServidorStub;
import br.com.selraren.passenger.drivermachine.util.RefreshDataUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Each service as its callers use it (a Context, a callback, enviar with its object) against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicosTest {

	private Context ctx;
	private ServidorStub servidor;
	/**
	 * The app key sent as user_id in every request; the taxi search test swaps it for an unknown
	 * value to trigger a forced logout.
	 */
	private String userId;

	/**
	 * Records the one callback: texto carries the error text (null on success), retorno the parsed
	 * response, and chegou tells the waiting test the callback has run.
	 */
	private static class Resposta implements ICallback {
		String texto;
		Serializable retorno;
		boolean chegou;

		@Override
		public void callback(String texto, Serializable retorno) {
			this.texto = texto;
			this.retorno = retorno;
			chegou = true;
		}
	}

	@Before
	public void setUp() throws Exception {
		Suporte.reiniciar();
		ctx = RuntimeEnvironment.getApplication();
		servidor = Suporte.servidor();
		userId = Util.getAppKey(ctx);
	}

	@SuppressWarnings("unchecked")
	private <T extends Serializable> T chamar(Function<ICallback, CoreCommJ> servico, DefaultObj obj, String erro)
			throws Exception {
		Resposta r = new Resposta();
		servico.apply(r).enviar(obj);
		Suporte.esperar(() -> r.chegou);
		assertTrue(r.chegou);
		if (erro == null) {
			assertNull(r.texto);
		} else {
			assertTrue(r.texto, r.texto.contains(erro));
			assertFalse(((DefaultObj) r.retorno).isSuccess());
		}
		return (T) r.retorno;
	}

	@Test
	public void passageiroCadastradoPedeTokenEErroApareceNaTela() throws Exception {
		TratarPassageiroObj cadastro = new TratarPassageiroObj();
		cadastro.setOp("incluir");
		cadastro.setUser_id(userId);
		TratarPassageiroObj.Cliente cliente = new TratarPassageiroObj.Cliente();
		cliente.setNome("Ana");
		// nanoTime keeps the e-mail distinct, so incluir does not meet an existing client.
		String email = "ana" + System.nanoTime() + "@exemplo.com";
		cliente.setEmail(email);
		cadastro.setCliente(cliente);
		TratarPassageiroObj cadastrado = chamar(c -> new TratarPassageiroService(ctx, c), cadastro, null);

		LoginObj login = new LoginObj();
		login.setUser_id(userId);
		login.setLogin(email);
		// Asking for the activation token by that e-mail finds the client just created: both
		// responses carry the same id.
		LoginObj ativacao = chamar(c -> new TokenAtivacaoService(ctx, c), login, null);
		assertEquals(cadastrado.getResponse().getId(), ativacao.getResponse().getId());

		// from a screen: progress while it runs, then the server's errors in a dialog
		Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
		login.setLogin("ninguem@exemplo.com");
		// With an Activity as Context the service shows the error in an AlertDialog whose message
		// includes the login that was not found.
		chamar(c -> new TokenAtivacaoService(tela, c), login, "Passageiro não encontrado");
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(aviso.isShowing());
		assertTrue(shadowOf(aviso).getMessage().toString().contains("ninguem@exemplo.com"));
	}

	@Test
	public void enderecoSalvoEntraNaListaComSeuId() throws Exception {
		TratarEnderecoObj obj = new TratarEnderecoObj();
		obj.setUser_id(userId);
		TratarEnderecoObj.MeuEnderecoObj endereco = new TratarEnderecoObj.MeuEnderecoObj();
		endereco.setEndereco("Rua Augusta, 100");
		obj.setEndereco(endereco);
		TratarEnderecoObj salvo = chamar(c -> new TratarEnderecoService(ctx, c), obj, null);
		String id = salvo.getResponse().getId();
		// The saved address is placed first in the stored client list under the id the server gave
		// it.
		assertEquals(id, ListaEnderecosObj.getStaticResponse(ctx)[0].getId());

		endereco.setEndereco("Rua Augusta, 200");
		// Sending the same objects again updates that address: the id is unchanged and the list
		// still has one entry, now with the new text.
		salvo = chamar(c -> new TratarEnderecoService(ctx, c), obj, null);
		assertEquals(id, salvo.getResponse().getId());
		ListaEnderecosObj.EnderecoJson[] lista = ListaEnderecosObj.getStaticResponse(ctx);
		assertEquals(1, lista.length);
		assertEquals("Rua Augusta, 200", lista[0].getEndereco());
	}

	@Test
	public void ufVemDoServidorEDepoisDoCacheSemPedido() throws Exception {
		// UFService takes no request object; the first call fetches the states from the server.
		UFObj ufs = chamar(c -> new UFService(ctx, c), null, null);
		assertEquals("SP", ufs.getResponse()[0].getSigla());

		Resposta r = new Resposta();
		// The second call answers from the cache before enviar returns, so r is checked with no
		// waiting.
		new UFService(ctx, r).enviar(null);
		assertTrue(r.chegou); // at once: no request was made
		assertEquals(ufs.getResponse().length, ((UFObj) r.retorno).getResponse().length);
	}

	@Test
	public void corridaSegueOsEventosEPodeSerPedidaDeNovo() throws Exception {
		SolicitarTaxiObj pedido = new SolicitarTaxiObj();
		pedido.setUser_id(userId);
		pedido.setSolicitacao(new SolicitarTaxiObj.Solicitacao());
		// A request without cliente_id fails with an error naming that field.
		chamar(c -> new SolicitarTaxiService(ctx, c), pedido, "cliente_id");

		pedido.getSolicitacao().setCliente_id("77");
		SolicitarTaxiObj criada = chamar(c -> new SolicitarTaxiService(ctx, c), pedido, null);
		String id = criada.getResponse().getId();
		assertEquals("P", criada.getResponse().getStatus());
		String taxista = servidor.adicionarTaxi(-23.56, -46.65);
		// Marks the ride as accepted (A) by the newly added taxi, the state the events below build
		// on.
		servidor.alterarStatus(id, "A", taxista);

		RegistrarEventoCorridaPassageiroObj entrou = new RegistrarEventoCorridaPassageiroObj();
		entrou.setUser_id(userId);
		entrou.setCliente_id("77");
		entrou.setId(id);
		entrou.setRegistro("P");
		// The passenger's P event is echoed back in the response.
		RegistrarEventoCorridaPassageiroObj r1 = chamar(c -> new RegistrarEventoCorridaPassageiroService(ctx, c), entrou, null);
		assertEquals("P", r1.getRegistro());

		DetalhesCorridaClienteObj detalhes = chamar(c -> new DetalhesCorridaClienteService(ctx, c),
				new DetalhesCorridaClienteObj("reg", "77", id), null);
		// After the passenger's P event the details show status E, registro P and
		// tempo_atualizacao 10.
		assertEquals("E", detalhes.getResponse().getStatus());
		assertEquals("P", detalhes.getResponse().getRegistro_corrida().getRegistro());
		assertEquals(Integer.valueOf(10), detalhes.getResponse().getTempo_atualizacao());

		RegistrarEventoCorridaTaxistaObj saiu = new RegistrarEventoCorridaTaxistaObj();
		saiu.setUser_id(userId);
		saiu.setTaxista_id(taxista);
		saiu.setId(id);
		saiu.setRegistro("S");
		// The taxi driver's S event is echoed back the same way.
		RegistrarEventoCorridaTaxistaObj r2 = chamar(c -> new RegistrarEventoCorridaTaxistaService(ctx, c), saiu, null);
		assertEquals("S", r2.getRegistro());

		RejeitarFinalizacaoObj rejeita = new RejeitarFinalizacaoObj();
		rejeita.setUser_id(userId);
		rejeita.setSolicitacao(new RejeitarFinalizacaoObj.Solicitacao());
		rejeita.getSolicitacao().setId(id);
		chamar(c -> new RejeitarFinalizacaoService(ctx, c), rejeita, null);
		// The first rejection succeeds; the second fails with an error saying the ride was not
		// finalized.
		chamar(c -> new RejeitarFinalizacaoService(ctx, c), rejeita, "não foi finalizada");

		SolicitarTaxiNovamenteObj denovo = new SolicitarTaxiNovamenteObj();
		denovo.setUser_id(userId);
		denovo.setId(id);
		denovo.setCliente_id("77");
		// Requesting again creates a new ride id, pending (P) like the first.
		SolicitarTaxiNovamenteObj nova = chamar(c -> new SolicitarTaxiNovamenteService(ctx, c), denovo, null);
		assertNotEquals(id, nova.getResponse().getId());
		assertEquals("P", nova.getResponse().getStatus());
	}

	@Test
	public void cupomValidoResgataUmaVez() throws Exception {
		String codigo = "TESTE" + System.nanoTime();
		// A fresh code worth 5.0 is added on the server, so the first redemption cannot meet a
		// code used elsewhere.
		servidor.adicionarCupom(codigo, 5.0);
		ResgatarCupomObj cupom = new ResgatarCupomObj();
		cupom.setUser_id(userId);
		cupom.setCodigoCupom(codigo);
		ResgatarCupomObj resgatado = chamar(c -> new ResgatarCupomService(ctx, c), cupom, null);
		assertEquals(codigo, resgatado.getCodigoCupom());
		// Redeeming the same code again fails as already redeemed, and an unknown code then fails
		// as invalid.
		chamar(c -> new ResgatarCupomService(ctx, c), cupom, "já resgatado");
		cupom.setCodigoCupom("NAOEXISTE");
		chamar(c -> new ResgatarCupomService(ctx, c), cupom, "inválido");
	}

	@Test
	public void taxisProximosPorDistanciaPosicaoEForceLogout() throws Exception {
		String longe = servidor.adicionarTaxi(-10.02, -50.0);
		// The near taxi is 0.001 degrees of latitude from the search point and the far one 0.02,
		// so the response lists the near one first.
		String perto = servidor.adicionarTaxi(-10.001, -50.0);
		TaxiProximoObj busca = new TaxiProximoObj();
		busca.setUser_id(userId);
		busca.setLatitude(-10.0);
		busca.setLongitude(-50.0);
		TaxiProximoObj proximos = chamar(c -> new TaxiProximoService(ctx, c), busca, null);
		assertEquals(2, proximos.getResponse().length);
		assertEquals(perto, proximos.getResponse()[0].getTaxista_id());
		assertEquals(longe, proximos.getResponse()[1].getTaxista_id());
		assertFalse(ClienteSetupObj.carregar(ctx).isForceLogout());

		TaxiPosicaoObj posicao = new TaxiPosicaoObj();
		posicao.setUser_id(userId);
		posicao.setTaxista_id(longe);
		TaxiPosicaoObj taxi = chamar(c -> new TaxiPosicaoService(ctx, c), posicao, null);
		// The position query returns the far taxi's latitude as registered.
		assertEquals(-10.02, taxi.getResponse().getLat(), 1e-9);

		busca.setUser_id("desconhecido");
		// An unknown user_id still completes with no error text, yet marks the client for forced
		// logout with a message to show.
		chamar(c -> new TaxiProximoService(ctx, c), busca, null);
		assertTrue(ClienteSetupObj.carregar(ctx).isForceLogout());
		assertFalse(Util.ehVazio(ClienteSetupObj.carregar(ctx).getMessageLogout()));
	}

	@Test
	public void pushConfirmadoEConfiguracaoDaBandeiraGuardada() throws Exception {
		NotificarRecebimentoPushService.RetornarPingObj ping = new NotificarRecebimentoPushService.RetornarPingObj();
		// The push id is made unique, so its presence in the server's list proves this
		// acknowledgement arrived.
		String pushId = "31-" + System.nanoTime();
		ping.setPushId(pushId);
		NotificarRecebimentoPushService.RetornarPingObj ok = chamar(c -> new NotificarRecebimentoPushService(ctx, c), ping, null);
		assertTrue(ok.isSuccess());
		assertTrue(servidor.getPushRecebidos().contains(pushId));

		Resposta r = new Resposta();
		// refreshConfigData reports through the callback once it finishes; the stored bandeira
		// configuration is then read back from ConfiguracaoObj.
		RefreshDataUtil.refreshConfigData(ctx, false, r);
		Suporte.esperar(() -> r.chegou);
		assertEquals("T", ConfiguracaoObj.carregar(ctx).getBandeiraConfiguracao().getResponse().getTipo_bandeira());
	}
}
