/*
 * Wraps one TotalFuelLogEntity of fuel totals together with the error code, message and flag,
 * using plain accessors and no toString override, so printing it shows the default class name and
 * hash form.
 */
package com.jalleto.carcare.entity.fuel;

public class TotalFuelLog {

    /**
     * Stays null until setTotalFuelLog is called.
     */
    private TotalFuelLogEntity totalFuelLog;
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

    public TotalFuelLogEntity getTotalFuelLog() {
        return totalFuelLog;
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

    public void setTotalFuelLog(TotalFuelLogEntity totalFuelLog) {
        this.totalFuelLog = totalFuelLog;
    }
}
