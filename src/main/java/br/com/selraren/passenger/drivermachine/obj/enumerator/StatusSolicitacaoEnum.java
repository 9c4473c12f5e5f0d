/*
 * Lists the states of a ride request with their one-letter server codes and answers status
 * questions about a saved request. getEnumData turns a code into a constant. The is* helpers read
 * the status out of a SolicitacaoSetupObj, either loaded from the context or passed in. Each
 * helper catches any exception on the way, so a missing request, a missing status or a null object
 * reads as false.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;

public enum StatusSolicitacaoEnum {
    PENDENTE("P"), DISTRIBUINDO("D"), AGUARDANDO_LIBERACAO("L"), AGUARDANDO_ACEITE("G"), ACEITO("A"), EM_ANDAMENTO("E"), FINALIZADO("F"), NAO_ATENDIDO("N"), CANCELADO("C");

    private String status;

    StatusSolicitacaoEnum(String status) {
        this.status = status;
    }

    //getter
    public String getData() {
        return status;
    }

    @Nullable
    public static StatusSolicitacaoEnum getEnumData(@Nullable String value) {
        if (PENDENTE.getData().equals(value))
            return PENDENTE;
        else if (DISTRIBUINDO.getData().equals(value))
            return DISTRIBUINDO;
        else if (AGUARDANDO_LIBERACAO.getData().equals(value))
            return AGUARDANDO_LIBERACAO;
        else if (AGUARDANDO_ACEITE.getData().equals(value))
            return AGUARDANDO_ACEITE;
        else if (ACEITO.getData().equals(value))
            return ACEITO;
        else if (EM_ANDAMENTO.getData().equals(value))
            return EM_ANDAMENTO;
        else if (FINALIZADO.getData().equals(value))
            return FINALIZADO;
        else if (NAO_ATENDIDO.getData().equals(value))
            return NAO_ATENDIDO;
        else if (CANCELADO.getData().equals(value))
            return CANCELADO;

        return null;
    }


    public static boolean isSolicitacaoAtiva(@NonNull Context context) {
        // Loaded from the context on every call, so the answer reflects the saved request at that
        // moment.
        SolicitacaoSetupObj obj = SolicitacaoSetupObj.carregar(context);
        boolean retorno = false;
        // Any link in this chain may be null; the empty catch turns that into false instead of an
        // exception.
        try {
            String status = obj.getSolicitacao().getStatusSolicitacao().getStatus();

            // Active means P, D, G, A or E. L (awaiting release), F, N and C are not active, so
            // for example status "L" returns false.
            if (StatusSolicitacaoEnum.ACEITO.getData().equals(status) ||
                    StatusSolicitacaoEnum.AGUARDANDO_ACEITE.getData().equals(status) ||
                    StatusSolicitacaoEnum.DISTRIBUINDO.getData().equals(status) ||
                    StatusSolicitacaoEnum.PENDENTE.getData().equals(status) ||
                    StatusSolicitacaoEnum.EM_ANDAMENTO.getData().equals(status)) {

                retorno = true;
            }

        } catch (Exception e) {
        }
        return retorno;
    }


    /**
     * Loads the request from the context and guards the status chain the same way as
     * isSolicitacaoAtiva.
     */
    public static boolean isSolicitacaoAceita(@NonNull Context context) {
        SolicitacaoSetupObj obj = SolicitacaoSetupObj.carregar(context);
        boolean retorno = false;
        try {
            String status = obj.getSolicitacao().getStatusSolicitacao().getStatus();

            // Accepted covers A and also E, so a ride already in progress still counts as
            // accepted.
            if (StatusSolicitacaoEnum.ACEITO.getData().equals(status) ||
                    StatusSolicitacaoEnum.EM_ANDAMENTO.getData().equals(status)) {

                retorno = true;
            }

        } catch (Exception e) {
        }
        return retorno;
    }

    /**
     * Takes an already-loaded object instead of a context. Catching Throwable also turns a null
     * solObj into false.
     */
    public static boolean isSolicitacaoPendente(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.PENDENTE.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * This and each check below has the same shape: it returns true only on an exact match with
     * one code, and false on any other value or failure.
     */
    public static boolean isDistribuindo(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.DISTRIBUINDO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isAguardandoLiberacao(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.AGUARDANDO_LIBERACAO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isAguardandoAceite(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.AGUARDANDO_ACEITE.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isAceito(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.ACEITO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isEmAndamento(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.EM_ANDAMENTO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isFinalizado(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.FINALIZADO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isCancelado(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.CANCELADO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isNaoAtendido(SolicitacaoSetupObj solObj) {
        try {
            String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
            return StatusSolicitacaoEnum.NAO_ATENDIDO.getData().equals(status);
        } catch (Throwable e) {
        }
        return false;
    }

}
