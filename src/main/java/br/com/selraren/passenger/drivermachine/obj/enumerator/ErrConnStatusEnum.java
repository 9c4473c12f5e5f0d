/*
 * Two connection-error kinds, same status and different status, exposed as the numeric codes 1 and
 * 2.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

public enum ErrConnStatusEnum {

    SAME_STATUS(1), DIFF_STATUS(2);

    private Integer tpErr;

    ErrConnStatusEnum(Integer tpErr) {
        this.tpErr = tpErr;
    }

    //getter
    public Integer getErrConnType() {
        return tpErr;
    }
}
