/*
 * Holds one process-wide array of available ride entries in memory, created lazily by getInstance.
 * Nothing here persists it.
 */
package br.com.selraren.passenger.drivermachine.obj.telas;

import br.com.selraren.passenger.drivermachine.obj.json.CorridasDisponiveisObj;

import java.io.Serializable;

public class CorridasDisponiveisTaxiObj implements Serializable {

    private static final long serialVersionUID = -7504958629926300161L;
    private static CorridasDisponiveisTaxiObj instance;

    private CorridasDisponiveisObj.CorridaJson[] corridasJson;

    /**
     * Clears to null rather than to an empty array. Null is also the value before any set, so
     * readers of getCorridasJson must handle it.
     */
    public void apagar() {
        setCorridasJson(null);
    }

    public static CorridasDisponiveisTaxiObj getInstance() {
        if (instance == null) {
            instance = new CorridasDisponiveisTaxiObj();
        }
        return instance;
    }

    public CorridasDisponiveisObj.CorridaJson[] getCorridasJson() {
        return corridasJson;
    }

    public void setCorridasJson(CorridasDisponiveisObj.CorridaJson[] corridasJson) {
        this.corridasJson = corridasJson;
    }
}
