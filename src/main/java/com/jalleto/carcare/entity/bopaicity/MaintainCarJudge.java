/*
 * Response envelope whose error fields are errCode, errMsg and errFlag, unlike the code and
 * message pair the other envelopes use. It also carries one CarJudgeEntity, not a list.
 */
package com.jalleto.carcare.entity.bopaicity;

public class MaintainCarJudge {

    /**
     * Holds a single object and may be null until setInfo is called.
     */
    private CarJudgeEntity info;
    private int errCode;
    private String errMsg;
    private int errFlag;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public CarJudgeEntity getInfo() {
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

    public void setInfo(CarJudgeEntity info) {
        this.info = info;
    }
}
