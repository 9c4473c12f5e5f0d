package br.com.selraren.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.selraren.passenger.drivermachine.obj.GCM.PushPayloadObj;
import br.com.selraren.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.selraren.passenger.drivermachine.obj.json.RegistroCorridaObj;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

/**
 * The client's current ride: its id, status, client message and ride record, and the unread
 * message count. Stored as one JSON string.
 */
public class SolicitacaoSetupObj {

    private static final String CHAVE = "SolicitacaoSetup_json";

    private static SolicitacaoSetupObj instance;

    private Solicitacao solicitacao;
    private RegistroCorridaObj registroCorrida;
    private String naoLidas;

    private SolicitacaoSetupObj() {
    }

    /**
     * Only the first call reads the preferences; later calls return the same instance.
     */
    public static synchronized SolicitacaoSetupObj carregar(Context ctx) {
        if (instance == null) {
            SharedPreferences p = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            String json = p.getString(CHAVE, "");
            SolicitacaoSetupObj s = Util.ehVazio(json) ? null : new Gson().fromJson(json, SolicitacaoSetupObj.class);
            instance = s == null ? new SolicitacaoSetupObj() : s;
        }
        return instance;
    }

    public synchronized void salvar(Context ctx) {
        SharedPreferences.Editor e = ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
        e.putString(CHAVE, new Gson().toJson(this));
        e.commit();
    }

    /**
     * Never null: with no ride, its id and status are null.
     */
    public Solicitacao getSolicitacao() {
        if (solicitacao == null) {
            solicitacao = new Solicitacao();
        }
        return solicitacao;
    }

    /**
     * Stores a ride as the current one, with no ride record yet.
     */
    public void setSolicitacao(String id, String status, String mensagemCliente) {
        solicitacao = new Solicitacao();
        solicitacao.id = id;
        solicitacao.getStatusSolicitacao().status = status;
        solicitacao.getStatusSolicitacao().mensagem_cliente = mensagemCliente;
        registroCorrida = null;
    }

    /**
     * Never null: before the first record of the ride it is an empty one (null registro), which
     * RegistroCorridaEnum reads as "start at C" and MessageController as "no record yet".
     */
    public RegistroCorridaObj getRegistroCorrida() {
        return registroCorrida != null ? registroCorrida : new RegistroCorridaObj();
    }

    public String getSolicitacaoID() {
        return getSolicitacao().getId();
    }

    public void setNaoLidas(String naoLidas) {
        this.naoLidas = naoLidas;
    }

    /**
     * A successful DetalhesCorridaClienteObj stores the ride's status, client message and record
     * (and its id, when given). A PushPayloadObj about the stored ride stores the status (st) with
     * the push's message, and the record (re) named by that message; a part it lacks stays as it
     * was. Anything else, or null, changes nothing. A change is saved.
     */
    public synchronized void updateFromDetalhesCorrida(Context ctx, Object obj) {
        if (obj instanceof DetalhesCorridaClienteObj) {
            DetalhesCorridaClienteObj detalhes = (DetalhesCorridaClienteObj) obj;
            DetalhesCorridaClienteObj.DetalhesCorrida corrida = detalhes.getResponse();
            if (!detalhes.isSuccess() || corrida == null) {
                return;
            }
            if (!Util.ehVazio(corrida.getId())) {
                getSolicitacao().id = corrida.getId();
            }
            getSolicitacao().getStatusSolicitacao().status = corrida.getStatus();
            getSolicitacao().getStatusSolicitacao().mensagem_cliente = corrida.getMensagem_cliente();
            registroCorrida = corrida.getRegistro_corrida();
        } else if (obj instanceof PushPayloadObj) {
            PushPayloadObj push = (PushPayloadObj) obj;
            if (Util.ehVazio(push.getSolicitacaoId()) || !push.getSolicitacaoId().equals(getSolicitacaoID())) {
                return;
            }
            // The push's message is the text of what it carries: the status's message, the
            // record's name.
            if (!Util.ehVazio(push.getStatus())) {
                getSolicitacao().getStatusSolicitacao().status = push.getStatus();
                getSolicitacao().getStatusSolicitacao().mensagem_cliente = push.getMessage();
            }
            if (!Util.ehVazio(push.getRegistroCorrida())) {
                RegistroCorridaObj registro = new RegistroCorridaObj();
                registro.setRegistro(push.getRegistroCorrida());
                registro.setNome(push.getMessage());
                registroCorrida = registro;
            }
        } else {
            return;
        }
        salvar(ctx);
    }

    public static class Solicitacao {
        private String id;
        private StatusSolicitacao statusSolicitacao;

        public String getId() {
            return id;
        }

        /**
         * Never null: with no ride, its status is null.
         */
        public StatusSolicitacao getStatusSolicitacao() {
            if (statusSolicitacao == null) {
                statusSolicitacao = new StatusSolicitacao();
            }
            return statusSolicitacao;
        }
    }

    public static class StatusSolicitacao {
        private String status;
        private String mensagem_cliente;

        public String getStatus() {
            return status;
        }

        public String getMensagem_cliente() {
            return mensagem_cliente;
        }
    }
}
