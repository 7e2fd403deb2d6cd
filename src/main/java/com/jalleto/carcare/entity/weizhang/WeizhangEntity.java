/*
 * Holds the same errMsg, errCode and errFlag trio as WeiZhangList, but with a single InfoEntity
 * instead of a list. All members are plain accessors plus a toString.
 */
package com.jalleto.carcare.entity.weizhang;

public class WeizhangEntity {

    private String errMsg;
    private int errCode;
    private int errFlag;
    /**
     * info is null until set; toString then prints info=null rather than failing.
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


    @Override
    public String toString() {
        return "WeizhangEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", info=" + info +
                '}';
    }
}
