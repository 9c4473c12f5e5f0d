package br.com.selraren.passenger.drivermachine.obj.enumerator;

import androidx.annotation.NonNull;

import br.com.selraren.passenger.drivermachine.util.Util;

/**
 * Mensagens do banco estão identificadas com um number para identificar o seu tipo
 */
public enum TipoMensagemEnum {
    GESTOR_GERAL(1), CLIENTE(2), TAXISTA(3), GESTOR_REVENDA(4), GESTOR_BANDEIRA(5), GESTOR_EMPRESA(6);

    private int tipo;

    TipoMensagemEnum(int tipo) {
        this.tipo = tipo;
    }

    //getter
    public int getID() {
        return tipo;
    }


    /**
     * Retorna qual o tipo da mensagem, de acordo com seu id
     */
    @NonNull
    public static String getStringFromID(String id) {
        if (Util.ehNumeroValido(id)) {
            int tp = Integer.valueOf(id);
            String msg = "";
            if (tp == GESTOR_GERAL.getID())
                msg = "(GG)";
            else if (tp == CLIENTE.getID())
                msg = "(C)";
            else if (tp == TAXISTA.getID())
                msg = "(T)";
            else if (tp == GESTOR_REVENDA.getID())
                msg = "(GR)";
            else if (tp == GESTOR_BANDEIRA.getID())
                msg = "(GB)";
            else
                msg = "(GE)";

            return msg;
        }
        return "";
    }
}
