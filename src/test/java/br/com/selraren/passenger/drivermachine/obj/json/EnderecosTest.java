/*
 * Checks the address objects: how ListaEnderecosObj.EnderecoJson splits a comma-separated place
 * text, how TratarEnderecoObj.MeuEnderecoObj is filled from the screen's EnderecoObj and kept in
 * the client's stored list through EnderecoUtil, that server response objects survive Java
 * serialization, and how DadosEnderecoObj builds its display lines. The GPS path runs through
 * FooterControllerActivityTest.simularLocal and the shared EnderecoObj.getInstanceOrigem.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.location.Address;

import br.com.selraren.passenger.drivermachine.FooterControllerActivityTest;
import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.telas.CalcEnderecoObj;
import br.com.selraren.passenger.drivermachine.obj.telas.DadosEnderecoObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.util.EnderecoUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnderecosTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns a fresh EnderecoJson filled by normalizarEnderecoPlaces from the given text.
     */
    private static ListaEnderecosObj.EnderecoJson normalizar(String texto) {
        ListaEnderecosObj.EnderecoJson e = new ListaEnderecosObj.EnderecoJson();
        e.normalizarEnderecoPlaces(texto);
        return e;
    }

    @Test
    public void normalizaEnderecosDoPlacesPeloNumeroDePartes() {
        String cinco = "Av. Paulista, 1000 - Bela Vista, São Paulo - SP, 01310-100, Brasil";
        // The five-part text and the same text with a place name in front give the same street
        // part, digits-only CEP and country, so the extra leading part is dropped.
        for (String texto : new String[] {cinco, "Shopping X, " + cinco}) {
            ListaEnderecosObj.EnderecoJson e = normalizar(texto);
            assertEquals("Av. Paulista, 1000 - Bela Vista, São Paulo - SP|01310100|Brasil",
                    e.getEnderecoMaiorParaVisualizar() + "|" + e.getCep() + "|" + e.getPais());
        }
        // With only city and state, CEP and country there is no street, so getEndereco stays null
        // while UF and CEP are still read.
        ListaEnderecosObj.EnderecoJson e = normalizar("São Paulo - SP, 01310-100, Brasil");
        assertEquals("null|SP|01310100", e.getEndereco() + "|" + e.getCidade().getUf().getSigla() + "|" + e.getCep());
        // For this four-part text starting with a number, the street text comes from the second
        // part and the city from the last.
        e = normalizar("10, Rua B - Boa Vista, Boa Vista, Recife");
        assertEquals("Rua B - Boa Vista|Recife", e.getEnderecoMaiorParaVisualizar() + "|" + e.getCidade().getNome_cidade());
        // This four-part text, street first and number second, leaves the street null.
        assertNull(normalizar("Rua C, 5, Centro, Recife").getEndereco());
    }

    @Test
    public void preencheDoEnderecoDaTelaEGuardaAListaDoCliente() throws Exception {
        Address a = new Address(Locale.ROOT);
        a.setThoroughfare("Rua A");
        a.setSubLocality("Centro");
        a.setLocality("Recife");
        a.setAdminArea("PE");
        a.setPostalCode("50000-000");
        // Sets the location and Address that carregarFromGPS then reads; the asserts below see
        // both the latitude and the Address fields.
        FooterControllerActivityTest.simularLocal(ctx, -8.05, -34.9, a);
        EnderecoObj.getInstanceOrigem().carregarFromGPS(ctx, null);

        TratarEnderecoObj.MeuEnderecoObj m = new TratarEnderecoObj.MeuEnderecoObj();
        m.preencherFromEnderecoObj(EnderecoObj.getInstanceOrigem());
        // The display form joins thoroughfare - sublocality, locality - admin area, and the CEP
        // loses its hyphen.
        assertEquals("Rua A - Centro, Recife - PE|50000000|-8.05",
                m.getEnderecoMaiorParaVisualizar() + "|" + m.getCep() + "|" + m.getLat());
        // Filling from null is accepted without throwing.
        m.preencherFromEnderecoObj(null);

        m.setId("5");
        // true adds an entry; the false call below for the existing id 5 replaces it in place
        // instead of adding a third.
        EnderecoUtil.atualizarListaEnderecos(ctx, m, true);
        m = new TratarEnderecoObj.MeuEnderecoObj();
        m.setId("6");
        EnderecoUtil.atualizarListaEnderecos(ctx, m, true);
        m = new TratarEnderecoObj.MeuEnderecoObj();
        m.setId("5");
        m.setEndereco("Rua Z");
        EnderecoUtil.atualizarListaEnderecos(ctx, m, false);

        Suporte.reiniciar();
        // Right after reiniciar the first read returns an empty array, and the next returns the
        // stored list with entry 5 updated and still first, then 6.
        assertEquals(0, ListaEnderecosObj.getStaticResponse(ctx).length);
        ListaEnderecosObj.EnderecoJson[] lista = ListaEnderecosObj.getStaticResponse(ctx);
        assertEquals("2 Rua Z 6", lista.length + " " + lista[0].getEndereco() + " " + lista[1].getId());
    }

    @Test
    public void respostasSobrevivemASerializacao() throws Exception {
        CidadeObj cidades = new CidadeObj();
        CidadeObj.CidadeJson cidade = cidades.new CidadeJson();
        cidade.setNome_cidade("Campinas");
        cidades.setResponse(new CidadeObj.CidadeJson[] {cidade});
        CorridasDisponiveisObj corridas = new CorridasDisponiveisObj();
        CorridasDisponiveisObj.EventoSolicitacao evento = corridas.new EventoSolicitacao();
        evento.setTaxistaEventoSolicitacaos(new CorridasDisponiveisObj.EventoSolicitacao.TaxistaEventoSolicitacao[] {evento.new TaxistaEventoSolicitacao()});
        CorridasDisponiveisObj.CorridaJson corrida = corridas.new CorridaJson();
        corrida.setEventoSolicitacaos(new CorridasDisponiveisObj.EventoSolicitacao[] {evento});
        corridas.setResponse(new CorridasDisponiveisObj.CorridaJson[] {corrida});
        DadosVeiculoObj veiculo = new DadosVeiculoObj();
        veiculo.setResponse(veiculo.new DadosVeiculo());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The three responses are written as one array; the nested inner-class instances keep
        // references to their outer objects, which must be serializable too for this to succeed.
        new ObjectOutputStream(bytes).writeObject(new Object[] {cidades, corridas, veiculo});
        Object[] lidos = (Object[]) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // CidadeJson's toString gives the city name.
        assertEquals("Campinas", ((CidadeObj) lidos[0]).getResponse()[0].toString());
        assertEquals(1, ((CorridasDisponiveisObj) lidos[1]).getResponse()[0].getEventoSolicitacaos()[0].getTaxistaEventoSolicitacaos().length);
        assertNotNull(((DadosVeiculoObj) lidos[2]).getResponse());
    }

    @Test
    public void linhasDoEnderecoESingletonsDaCalculadora() {
        DadosEnderecoObj d = new DadosEnderecoObj("Rua A", "Centro", "Recife", "PE", "Shop", 1, 2);
        // With a place name, it becomes the first line, and street, district and city make the
        // second.
        assertEquals("Shop|Rua A - Centro, Recife", d.getPrimeiraLinha() + "|" + d.getSegundaLinha());
        d = new DadosEnderecoObj("Rua A", "Centro", "Recife", "PE", " ", 1, 2);
        // A blank name falls back to the street as first line and district - city as second.
        assertEquals("Rua A|Centro - Recife", d.getPrimeiraLinha() + "|" + d.getSegundaLinha());
        assertEquals("Rua A - Centro, Recife - PE", d.getEnderecoCompleto().getEnderecoMaiorParaVisualizar());

        // Each role has its own single instance: repeated calls for saída return the same object,
        // distinct from destino's.
        assertSame(CalcEnderecoObj.getInstanceSaida(), CalcEnderecoObj.getInstanceSaida());
        assertNotSame(CalcEnderecoObj.getInstanceSaida(), CalcEnderecoObj.getInstanceDestino());
    }
}
