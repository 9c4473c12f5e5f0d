/*
 * Names the keys of push payload fields, event type codes, solicitation status values and push
 * type codes, plus two checks on a PushPayloadObj's push type. Status values come from
 * StatusSolicitacaoEnum data, so they follow the enum's codes instead of literals. The event and
 * push type codes are string literals, and the checks compare them with equals.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusSolicitacaoEnum;

public class GCMConstants {

    public static final String GCM_FIELD_ID = "id";

    public static final String GCM_FIELD_MESSAGE = "message";

    public static final String GCM_FIELD_TIPO_PUSH = "pid";

    public static final String GCM_FIELD_SOLICITACAO_ID = "sid";

    public static final String GCM_FIELD_STATUS_SOLICITACAO = "st";

    public static final String GCM_FIELD_LATITUDE = "lat";

    public static final String GCM_FIELD_LONGITUDE = "lng";

    public static final String GCM_FIELD_DISTANCE_KM = "dkm";

    public static final String GCM_FIELD_EXPIRATION_DATE = "expiration";

    public static final String GCM_FIELD_CONVERSA_ID = "cid";

    public static final String GCM_FIELD_NAO_LIDAS = "nl";

    public static final String GCM_FIELD_DATETIME = "dt";

    public static final String GCM_FIELD_MSG_SEQUENCIAL = "sq";

    public static final String GCM_FIELD_TIPO_EVENTO = "tp";

    public static final String GCM_FIELD_REGISTRO_CORRIDA = "re";

    public static final String GCM_FIELD_TICKET_STATUS = "stk";

    public static final String GCM_FIELD_TIPO_FINALIZACAO = "tf";

    /**
     * Event type codes are strings, so they are compared as text, not as numbers.
     */
    public static final String GCM_TIPO_EVENTO_SOLICITACAO_MUDANCA_STATUS = "1";

    public static final String GCM_TIPO_EVENTO_SOLICITACAO_REGISTRO_CORRIDA = "2";

    public static final String GCM_TIPO_EVENTO_SOLICITACAO_POSICAO_TAXI = "3";

    /**
     * Pending has two constants with codes from two different enum entries, DISTRIBUINDO and
     * PENDENTE, so a check for pending must test both.
     */
    public static final String GCM_STATUS_SOLICITACAO_PENDENTE = StatusSolicitacaoEnum.DISTRIBUINDO.getData(); // PENDENTE ATUAL

    public static final String GCM_STATUS_SOLICITACAO_PENDENTE_OLD = StatusSolicitacaoEnum.PENDENTE.getData(); // SINONIMO PENDENTE ANTIGO

    public static final String GCM_STATUS_SOLICITACAO_AGUARDANDO_ACEITE = StatusSolicitacaoEnum.AGUARDANDO_ACEITE.getData();

    public static final String GCM_STATUS_SOLICITACAO_ACEITO = StatusSolicitacaoEnum.ACEITO.getData();

    public static final String GCM_STATUS_SOLICITACAO_EM_ANDAMENTO = StatusSolicitacaoEnum.EM_ANDAMENTO.getData();

    public static final String GCM_STATUS_SOLICITACAO_FINALIZADO = StatusSolicitacaoEnum.FINALIZADO.getData();

    public static final String GCM_STATUS_SOLICITACAO_NAO_ATENDIDO = StatusSolicitacaoEnum.NAO_ATENDIDO.getData();

    public static final String GCM_STATUS_SOLICITACAO_CANCELADO = StatusSolicitacaoEnum.CANCELADO.getData();

    /**
     * Code 212 is a separate constant, so isMensagemNova does not count a message push whose
     * solicitation is finalized.
     */
    public static final String PUSH_TYPE_MENSAGEM_NOVA = "211";

    public static final String PUSH_TYPE_MENSAGEM_NOVA_SOLICITACAO_FINALIZADA = "212";

    public static final String PUSH_TYPE_AUTORIZACAO = "29";

    public static final String PUSH_TYPE_FCM_PING = "31";

    /**
     * A null payload is not a ping, and calling equals on the constant also gives false for a null
     * push type instead of throwing.
     */
    public static boolean isFcmPing(PushPayloadObj push){
        if (push == null) { return false; }
        return PUSH_TYPE_FCM_PING.equals(push.getPushType());
    }

    /**
     * Same pattern as isFcmPing, matching only code 211.
     */
    public static boolean isMensagemNova(PushPayloadObj push){
        if (push == null) { return false; }
        return PUSH_TYPE_MENSAGEM_NOVA.equals(push.getPushType());
    }
}
