/*
 * Holds one response made of three status fields (errMsg, errCode, errFlag) and a single
 * InfoEntity, which nests a config object and a list of ListEntity entries that may hold
 * SubCitysEntity children.
 */
package com.jalleto.carcare.entity.Illegal;

public class IllGetCity {

    /**
     * The same three status fields repeat in IllegaInfo, IllegaList, IllegaPay and VoltageEntity;
     * nothing here ties errFlag to errCode.
     */
    private String errMsg;
    private int errCode;
    private int errFlag;

    private InfoEntity info;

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

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Renders info through InfoEntity.toString, so the whole nested tree is printed, including
        // every entry's apikey and params.
        return "IllGetCity{" +
                "errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", info=" + info +
                '}';
    }
}
