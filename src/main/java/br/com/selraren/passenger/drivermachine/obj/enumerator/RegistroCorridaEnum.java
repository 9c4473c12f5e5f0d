package br.com.selraren.passenger.drivermachine.obj.enumerator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.selraren.passenger.drivermachine.obj.json.RegistroCorridaObj;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.util.Util;

/**
 * Registro da corrida no servidor
 */
public enum RegistroCorridaEnum {
    CHEGADA_AO_LOCAL("C"), TAXI_MARCA_PASSAGEIRO_ENTROU("E"), PASSAGEIRO_MARCA_QUE_ENTROU("P"),
    SAIDA_PASSAGEIRO("S"), ARREDORES_DO_LOCAL("A");

    private String registro;

    RegistroCorridaEnum(String registro) {
        this.registro = registro;
    }

    //getter
    public String getData() {
        return registro;
    }


    /**
     * Retorna qual o proximo registro que deve ser marcado de acordo com o ultimo marcado (do lado do taxista)
     */
    @Nullable
    public static String getProximoRegistroTaxista(@NonNull SolicitacaoSetupObj solObj) {
        // A missing record or an empty code both restart the sequence at "C".
        RegistroCorridaObj registroCorridaObj = solObj.getRegistroCorrida();
        String registro = null;
        if (registroCorridaObj == null || Util.ehVazio(registroCorridaObj.getRegistro())) {
            //o primeiro registro é sempre C (chegada ao local)
            registro = CHEGADA_AO_LOCAL.getData();
        } else {
            if (CHEGADA_AO_LOCAL.getData().equals(registroCorridaObj.getRegistro()))
                registro = TAXI_MARCA_PASSAGEIRO_ENTROU.getData();
            else if (TAXI_MARCA_PASSAGEIRO_ENTROU.getData().equals(registroCorridaObj.getRegistro()))
                registro = SAIDA_PASSAGEIRO.getData();
            // se a solicitacao ainda estiver ACEITO, o taxista marca que o passageiro entrou; senao, a saida
            else if (PASSAGEIRO_MARCA_QUE_ENTROU.getData().equals(registroCorridaObj.getRegistro())) {
                // Only this branch reads the solicitation status, so it needs a solicitation with
                // a status loaded.
                String status = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
                if (StatusSolicitacaoEnum.ACEITO.getData().equals(status))
                    registro = TAXI_MARCA_PASSAGEIRO_ENTROU.getData();
                else
                    registro = SAIDA_PASSAGEIRO.getData();
            }
        }
        // For "S", "A" or any unknown code no branch matches, and null is returned.
        return registro;
    }
}
