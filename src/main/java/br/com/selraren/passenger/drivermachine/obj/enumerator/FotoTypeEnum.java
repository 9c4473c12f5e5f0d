/*
 * Two photo kinds, face and autonomy, each exposed through getData as a one-character string code.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

public enum FotoTypeEnum {

    FOTO_ROSTO("1"), FOTO_AUTONOMIA("2");

    private String fotoType;

    FotoTypeEnum(String fotoType) {
        this.fotoType = fotoType;
    }

    //getter
    public String getData() {
        return fotoType;
    }

}
