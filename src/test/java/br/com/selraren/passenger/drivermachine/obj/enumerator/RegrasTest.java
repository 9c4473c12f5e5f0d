/*
 * Checks rules kept in the enumerators and JSON objects: which taxi-driver step comes next for the
 * stored ride, how SolicitacaoSetupObj accepts or ignores updates from ride details and pushes,
 * which stored statuses count as active or accepted, how short codes map to sexes, relationships,
 * message types and taxi states, and how flags sent as strings or numbers turn into booleans. Ride
 * state lives in SolicitacaoSetupObj loaded from ctx, and later assertions in a test depend on
 * updates made earlier in it.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.GCM.GCMConstants;
import br.com.selraren.passenger.drivermachine.obj.GCM.PushPayloadObj;
import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.json.CategoriaObj;
import br.com.selraren.passenger.drivermachine.obj.json.Conversa;
import br.com.selraren.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.selraren.passenger.drivermachine.obj.json.LoginJson;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegrasTest {

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a push payload of the given type for ride corrida, carrying a status and a
     * registro_corrida code.
     */
    private static PushPayloadObj push(String tipo, String corrida, String status, String registro) {
        PushPayloadObj p = new PushPayloadObj();
        p.setTipoPush(tipo);
        p.setSolicitacaoId(corrida);
        p.setStatus(status);
        p.setRegistroCorrida(registro);
        return p;
    }

    @Test
    public void corridaGuardadaEProximoRegistroDoTaxista() throws Exception {
        SolicitacaoSetupObj s = SolicitacaoSetupObj.carregar(ctx);
        s.setSolicitacao("7", "G", null);
        // With status G and no registro stored, the next driver step is C.
        assertEquals("C", RegistroCorridaEnum.getProximoRegistroTaxista(s));
        // A successful details response for the same ride 7 replaces status, client message and
        // registro; after registro C the next step is E.
        s.updateFromDetalhesCorrida(ctx, new Gson().fromJson("{success:true,response:{id:'7',status:'A',"
                + "mensagem_cliente:'A caminho',registro_corrida:{registro:'C',nome:'Chegou'}}}", DetalhesCorridaClienteObj.class));
        assertEquals("A caminho|Chegou|E", s.getSolicitacao().getStatusSolicitacao().getMensagem_cliente() + "|"
                + s.getRegistroCorrida().getNome() + "|" + RegistroCorridaEnum.getProximoRegistroTaxista(s));
        // A response with success false and a push for another ride, 8, are both ignored, so the
        // next step stays E.
        s.updateFromDetalhesCorrida(ctx, new Gson().fromJson("{success:false,response:{status:'C'}}", DetalhesCorridaClienteObj.class));
        s.updateFromDetalhesCorrida(ctx, push("1", "8", "F", "S"));
        assertEquals("E", RegistroCorridaEnum.getProximoRegistroTaxista(s));

        // Each row is status, registro and expected next step for ride 7: under A, E leads to S
        // and P to E; under E, P leads to S while S and A lead nowhere.
        String[][] casos = {{"A", "E", "S"}, {"A", "P", "E"}, {"E", "P", "S"}, {"E", "S", null}, {"E", "A", null}};
        for (String[] c : casos) {
            s.updateFromDetalhesCorrida(ctx, push("1", "7", c[0], c[1]));
            // The registro is passed as the assertion message, so a failure names its row.
            assertEquals(c[1], c[2], RegistroCorridaEnum.getProximoRegistroTaxista(s));
        }
        // A fresh load after reiniciar returns ride 7 with the last row applied, status E and
        // registro A.
        Suporte.reiniciar();
        s = SolicitacaoSetupObj.carregar(ctx);
        assertEquals("7EA", s.getSolicitacaoID() + s.getSolicitacao().getStatusSolicitacao().getStatus() + s.getRegistroCorrida().getRegistro());
    }

    @Test
    public void corridaAtivaEAceitaPeloStatusGuardado() {
        // With no ride stored, nothing counts as active.
        assertFalse(StatusSolicitacaoEnum.isSolicitacaoAtiva(ctx));
        // Each case is a status letter followed by the expected active and accepted flags as 1 or
        // 0: P and G are active but not accepted, A and E are both, L, F and C are neither.
        String[] casos = {"P10", "G10", "A11", "E11", "L00", "F00", "C00"};
        for (String c : casos) {
            SolicitacaoSetupObj.carregar(ctx).setSolicitacao("7", c.substring(0, 1), null);
            assertEquals(c, c.charAt(1) == '1', StatusSolicitacaoEnum.isSolicitacaoAtiva(ctx));
            assertEquals(c, c.charAt(2) == '1', StatusSolicitacaoEnum.isSolicitacaoAceita(ctx));
        }
    }

    @Test
    public void codigosDeSexoRelacionamentoMensagemETaxi() {
        // Both the full word and a one-letter code are recognised; empty and null match neither.
        assertTrue(SexoEnum.isFeminino("feminino") && SexoEnum.isMasculino("m"));
        assertFalse(SexoEnum.isFeminino("") || SexoEnum.isMasculino(null));
        // An unknown code x is described with the feminino text.
        assertEquals(ctx.getString(R.string.feminino), SexoEnum.getDescription(ctx, "x"));
        assertTrue(TipoRelacionamentoEnum.isFavorito("favorito") && TipoRelacionamentoEnum.isBloqueado("b"));
        assertFalse(TipoRelacionamentoEnum.isFavorito("N") || TipoRelacionamentoEnum.isBloqueado(null));
        // Codes 1, 3 and 9 give (GG), (T) and (GE); the unknown code x adds nothing to the string.
        assertEquals("(GG)(T)(GE)", TipoMensagemEnum.getStringFromID("1") + TipoMensagemEnum.getStringFromID("3")
                + TipoMensagemEnum.getStringFromID("9") + TipoMensagemEnum.getStringFromID("x"));
        assertEquals(StatusTaxiEnum.OCUPADO, StatusTaxiEnum.getEnumData("O"));
        // L gives the livre text and null gives an empty string, so their concatenation equals
        // livre alone.
        assertEquals(ctx.getString(R.string.livre), StatusTaxiEnum.getText("L", ctx) + StatusTaxiEnum.getText(null, ctx));
        assertEquals(StatusTaxistaEnum.AGUARDANDO_ATIVACAO, StatusTaxistaEnum.getEnumData("G"));
        // An unknown taxi-driver status code gives null, not a default value.
        assertNull(StatusTaxistaEnum.getEnumData("Z"));
    }

    @Test
    public void tiposDePushEFlagsDosObjetos() {
        // Push type 31 is a ping and 211 a new message; a null payload is neither.
        assertTrue(GCMConstants.isFcmPing(push("31", "", null, null)) && GCMConstants.isMensagemNova(push("211", "", null, null)));
        assertFalse(GCMConstants.isFcmPing(null) || GCMConstants.isMensagemNova(push("31", "", null, null)));

        BandeiraConfiguracaoObj b = new BandeiraConfiguracaoObj();
        BandeiraConfiguracaoObj.Configuracao c = b.getResponse();
        assertFalse(c.getExigir_cpf_passageiro() || c.getHabilita_auto_complete_app());
        // observacao_obrigatoria_app reads true only for the string 1, not for true, and
        // habilita_auto_complete_app only for 1, not 2.
        c.setObservacao_obrigatoria_app("true");
        c.setHabilita_auto_complete_app(2);
        assertFalse(c.getObservacao_obrigatoria_app() || c.getHabilita_auto_complete_app());
        c.setObservacao_obrigatoria_app("1");
        c.setExigir_cpf_passageiro(true);
        c.setHabilita_auto_complete_app(1);
        assertTrue(c.getObservacao_obrigatoria_app() && c.getExigir_cpf_passageiro() && c.getHabilita_auto_complete_app());

        LoginJson l = new LoginJson();
        assertFalse(l.getExigir_ativacao_cliente() || l.getPossui_cobranca_pendente());
        l.setExigir_ativacao_cliente("false");
        // exigir_ativacao_cliente reads as true once set here, even to the string false.
        assertTrue(l.getExigir_ativacao_cliente());

        CategoriaObj cat = new CategoriaObj();
        // padrao 1 marks the default category; 2 does not.
        cat.setPadrao(2);
        assertFalse(cat.isDefault());
        cat.setPadrao(1);
        assertTrue(cat.isDefault());

        Conversa conversa = new Conversa(null);
        assertFalse(conversa.isGrupo());
        // tipo g marks a group conversation.
        conversa.setTipo("g");
        assertTrue(conversa.isGrupo());

        BandeiraConfiguracaoObj.FiltroSolicitacao f = filtro(b, null, "Mulher"), g = filtro(b, "MULHER", "mulher");
        // The identifier is usa_filtro_ followed by filtro_id.
        assertEquals("usa_filtro_7", f.getStringIdentifier());
        // While f has no filtro_nome the two are unequal in both directions.
        assertFalse(f.equals(g) || g.equals(f));
        f.setFiltro_nome("Mulher");
        // With filtro_id 7 on both and names Mulher and MULHER the two are equal, so case does not
        // matter in this comparison.
        assertTrue(f.equals(g));
        g.setFiltro_id(8);
        // A different filtro_id or a null argument makes equals false.
        assertFalse(f.equals(g) || f.equals(null));
    }

    /**
     * Builds a filter with filtro_id 7 as an inner instance of b.
     */
    private static BandeiraConfiguracaoObj.FiltroSolicitacao filtro(BandeiraConfiguracaoObj b, String nome, String label) {
        BandeiraConfiguracaoObj.FiltroSolicitacao f = b.new FiltroSolicitacao();
        f.setFiltro_id(7);
        f.setFiltro_nome(nome);
        f.setLabel(label);
        return f;
    }
}
