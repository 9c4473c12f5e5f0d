/*
 * Registration states of a driver, with one-letter codes; getEnumData maps a code back to its
 * constant.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

/**
 * Status do cadastro do taxista
 */
public enum StatusTaxistaEnum {

    ATIVO("A"), REJEITADO("R"), INATIVO("I"), SUSPENSO("S"), AGUARDANDO_ATIVACAO("G");

    private String status;

    StatusTaxistaEnum(String status) {
        this.status = status;
    }

    //getter
    public String getData() {
        return status;
    }


    /**
     * An unknown or null code returns null, so callers must check the result. Example: "G" gives
     * AGUARDANDO_ATIVACAO, while "g" gives null because the match is case-sensitive.
     */
    public static StatusTaxistaEnum getEnumData(String value) {
        if (ATIVO.getData().equals(value))
            return ATIVO;
        else if (REJEITADO.getData().equals(value))
            return REJEITADO;
        else if (INATIVO.getData().equals(value))
            return INATIVO;
        else if (SUSPENSO.getData().equals(value))
            return SUSPENSO;
        else if (AGUARDANDO_ATIVACAO.getData().equals(value))
            return AGUARDANDO_ATIVACAO;


        return null;
    }
}
