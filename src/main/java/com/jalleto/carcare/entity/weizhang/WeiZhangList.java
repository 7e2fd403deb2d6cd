/*
 * Pairs the errMsg, errCode and errFlag trio with a list of ListInfoEntity entries. It only stores
 * these values; nothing here checks the error fields before info is read.
 */
package com.jalleto.carcare.entity.weizhang;

import java.util.List;

public class WeiZhangList {

    private String errMsg;
    private int errCode;
    private int errFlag;
    private List<ListInfoEntity> info;



    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ListInfoEntity> getInfo() {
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

    public void setInfo(List<ListInfoEntity> info) {
        this.info = info;
    }


    /**
     * Prints info through List.toString, which calls toString on each ListInfoEntity in turn.
     */
    @Override
    public String toString() {
        return "WeiZhangList{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", info=" + info +
                '}';
    }
}
