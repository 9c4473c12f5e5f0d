/*
 * Taxi availability (busy or free) as one-letter codes, with lookup from a code and a localized
 * label.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.selraren.passenger.drivermachine.R;

/**
 * Status do taxi
 */
public enum StatusTaxiEnum {

    OCUPADO("O"), LIVRE("L");

    private String status;

    StatusTaxiEnum(String status) {
        this.status = status;
    }

    //getter
    public String getData() {
        return status;
    }


    @Nullable
    public static StatusTaxiEnum getEnumData(String value) {
        // Exact match only; null or an unknown code returns null.
        if (OCUPADO.getData().equals(value))
            return OCUPADO;
        else if (LIVRE.getData().equals(value))
            return LIVRE;


        return null;
    }


    /**
     * Traduz o status do taxi
     */
    @NonNull
    public static String getText(String status, @NonNull Context context) {
        // An unknown or null status returns the empty string, never null, so the NonNull promise
        // holds.
        String retorno = "";
        if (OCUPADO.getData().equals(status))
            retorno = context.getResources().getString(R.string.ocupado);
        else if (LIVRE.getData().equals(status))
            retorno = context.getResources().getString(R.string.livre);
        return retorno;
    }
}
