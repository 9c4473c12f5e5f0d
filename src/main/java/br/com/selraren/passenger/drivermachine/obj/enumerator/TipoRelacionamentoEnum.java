/*
 * Relationship marks (blocked, mark removed and favorite) as one-letter codes, with first-letter
 * checks on stored values.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import br.com.selraren.passenger.drivermachine.util.Util;

public enum TipoRelacionamentoEnum {

    BLOQUEADO("B"), REMOVER_MARCACAO("N"), FAVORITO("F");

    private String tpRel;

    TipoRelacionamentoEnum(String tpRel) {
        this.tpRel = tpRel;
    }

    //getter
    public String getData() {
        return tpRel;
    }

    /**
     * Only the first character is compared, ignoring case, so "Favorito" and "f" both match; empty
     * input gives false.
     */
    public static boolean isFavorito(String tpRel) {
        if (Util.ehVazio(tpRel))
            return false;

        return TipoRelacionamentoEnum.FAVORITO.getData().equals(tpRel.substring(0, 1).toUpperCase());
    }

    /**
     * The same first-letter rule against "B". None of these checks tests the "N" code.
     */
    public static boolean isBloqueado(String tpRel) {
        if (Util.ehVazio(tpRel))
            return false;

        return TipoRelacionamentoEnum.BLOQUEADO.getData().equals(tpRel.substring(0, 1).toUpperCase());
    }
}
