/*
 * Holds a response with the shared errMsg, errCode and errFlag fields plus a single link string
 * instead of a list. It has no toString override, so logging it shows Object's default
 * class-and-hash form.
 */
package com.jalleto.carcare.entity.Illegal;

/**
 *违章请求缴费结果实体类
 */
public class IllegaPay {

    private String errMsg;
    private int errCode;
    private int errFlag;
    /**
     * Stored as a raw string; nothing here parses it.
     */
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
