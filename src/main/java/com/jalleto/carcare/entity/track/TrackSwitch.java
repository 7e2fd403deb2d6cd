/*
 * Holds an error code, flag and message plus one int flag, with plain accessors and no toString
 * override.
 */
package com.jalleto.carcare.entity.track;

public class TrackSwitch {
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Defaults to 0 until setFlag is called.
     */
    private int flag;
    public int getErrCode() {
        return errCode;
    }
    public int getErrFlag() {
        return errFlag;
    }
    public String getErrMsg() {
        return errMsg;
    }
    public int getFlag() {
        return flag;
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
    public void setFlag(int flag) {
        this.flag = flag;
    }


}
