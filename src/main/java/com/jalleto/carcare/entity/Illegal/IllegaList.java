/*
 * Holds a response whose payload is a list of InfoList records, each a flat set of string fields
 * plus an int cid. errCode is declared first here, but toString still prints errMsg first, like
 * the other holders.
 */
package com.jalleto.carcare.entity.Illegal;

import java.util.List;

/**
 *违章列表实体类
 */
public class IllegaList {

    private int errCode;
    private String errMsg;
    private int errFlag;

    /**
     * Null until set; nothing here checks for empty or repeated entries.
     */
    private List<InfoList> info;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public List<InfoList> getInfo() {
        return info;
    }

    public void setInfo(List<InfoList> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Each InfoList prints only pwd, isAuto and count, so most of every record's fields are
        // left out of this text.
        return "IllegaList{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", info=" + info +
                '}';
    }
}
