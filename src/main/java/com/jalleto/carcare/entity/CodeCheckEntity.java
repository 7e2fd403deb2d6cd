package com.jalleto.carcare.entity;

/**
 * Reply of the device binding: vehicleId of the bound box, isBind 0 when the code did not bind.
 */
public class CodeCheckEntity {
    private int errFlag;
    private String errMsg;
    private String vehicleId;
    private int isBind;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public int getIsBind() {
        return isBind;
    }
}
