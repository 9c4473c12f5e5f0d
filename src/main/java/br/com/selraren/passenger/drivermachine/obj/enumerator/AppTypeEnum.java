package br.com.selraren.passenger.drivermachine.obj.enumerator;

/**
 * Define o TIPO de APP
 * TAXISTA / PASSAGEIRO
 */
public enum AppTypeEnum {

    /**
     * Each constant carries a one-letter code, returned by getData.
     */
    APP_TAXISTA("T"), APP_PASSAGEIRO("P");

    private String appType;

    AppTypeEnum(String appType) {
        this.appType = appType;
    }

    //getter
    public String getData() {
        return appType;
    }

}
