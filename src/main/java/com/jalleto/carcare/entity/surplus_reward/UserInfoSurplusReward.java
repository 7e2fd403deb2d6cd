/*
 * Holds an error code, an error flag and a message, plus an InfoEntity payload, all read and
 * written through plain accessors with no validation.
 */
package com.jalleto.carcare.entity.surplus_reward;

/**
 * 余额奖励
 */
public class UserInfoSurplusReward {
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Stays null until setInfo is called, so callers of getInfo must handle a missing payload.
     */
    private InfoEntity info;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public InfoEntity getInfo() {
        return info;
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

    public void setInfo(InfoEntity info) {
        this.info = info;
    }
}
