package com.jalleto.carcare.entity;

/**
 * Status-only reply: errFlag 1 means success, errMsg is shown otherwise.
 */
public class CommonResponseEntity {
    private int errFlag;
    private String errMsg;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
