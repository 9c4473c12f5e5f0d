/*
 * Vehicle category codes, read through getData: motorcycle taxi M, taxi T and executive E.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

public enum TipoBandeiraEnum {

    MOTOTAXI("M"), TAXI("T"), EXECUTIVO("E");

    private String tipoBandeira;

    TipoBandeiraEnum(String tipoBandeira) {
        this.tipoBandeira = tipoBandeira;
    }

    //getter
    public String getData() {
        return tipoBandeira;
    }
}
