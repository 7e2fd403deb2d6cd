/*
 * Holds a response whose payload is a list of Info objects next to the errMsg, errCode and errFlag
 * fields shared with the other holders in this package. It is a plain mutable holder with no
 * checks, and setInfo stores the list reference itself, so later changes to that list show through
 * getInfo.
 */
package com.jalleto.carcare.entity.Illegal;

import java.util.List;

/**
 *违章查询请求结果实体类
 */
public class IllegaInfo {

    private String errMsg;
    private int errCode;
    private int errFlag;

    /**
     * Stays null until setInfo runs; toString then prints info=null.
     */
    private List<Info> info;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // List.toString prints each element through its own toString, in list order.
        return "IllegaInfo{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", info=" + info +
                '}';
    }
}
