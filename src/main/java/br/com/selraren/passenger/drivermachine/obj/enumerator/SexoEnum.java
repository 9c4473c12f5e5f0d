/*
 * Maps the user's sex to the codes M and F and to a localized label.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.util.Util;

/**
 * Sexo do usuário
 */
public enum SexoEnum {

    MASCULINO("M"), FEMININO("F");

    private String sexo;

    SexoEnum(String sexo) {
        this.sexo = sexo;
    }

    //getter
    public String getData() {
        return sexo;
    }

    /**
     * Only the first character counts, and case is ignored, so "feminino" and "f" both give true;
     * empty input gives false.
     */
    public static boolean isFeminino(String sexo) {
        if (Util.ehVazio(sexo)) {
            return false;
        }

        return SexoEnum.FEMININO.getData().equals(sexo.substring(0, 1).toUpperCase());
    }

    /**
     * The same first-letter rule against "M", so "Masc" gives true.
     */
    public static boolean isMasculino(String sexo) {
        if (Util.ehVazio(sexo)) {
            return false;
        }

        return SexoEnum.MASCULINO.getData().equals(sexo.substring(0, 1).toUpperCase());
    }

    /**
     * Any input that isMasculino rejects, including empty or unrecognized values, gets the female
     * label.
     */
    public static String getDescription(@NonNull Context context, String sexo) {

        String descricao = "";
        if (SexoEnum.isMasculino(sexo))
            descricao = context.getResources().getString(R.string.masculino);
        else
            descricao = context.getResources().getString(R.string.feminino);

        return descricao;

    }

}
