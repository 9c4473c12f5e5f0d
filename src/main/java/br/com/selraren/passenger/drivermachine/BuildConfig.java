package br.com.selraren.passenger.drivermachine;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "br.com.selraren.passenger.drivermachine";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 524;
    public static final String VERSION_NAME = "10.4";
    public static final String BUILD_URL = "";
}
