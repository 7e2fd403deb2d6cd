/*
 * Holds an error code, flag and message alongside a url string, with plain getters and setters and
 * no checks.
 */
package com.jalleto.carcare.entity.duiba;

public class DuiBaUrlEntiry {

    /**
     * The code is kept as a String here, while the other holders in this document use an int code.
     */
    private String errCode;
    private int errFlag;
    private String errMsg;
    private String url;

    public String getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
