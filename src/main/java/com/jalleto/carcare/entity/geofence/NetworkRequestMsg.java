/*
 * Carries only an error code, flag and message with plain accessors; these are the same three
 * fields that the other holders here pair with their data.
 */
package com.jalleto.carcare.entity.geofence;

public class NetworkRequestMsg {
    private int errCode;
    private int errFlag;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Prints errMsg before the two ints, an order unlike the field declarations.
     */
    @Override
    public String toString() {
        return "NetworkRequestMsg{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                '}';
    }
}
