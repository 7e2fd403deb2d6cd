/*
 * Read-only reply with status fields and a nested Data object that holds the style name.
 */
package com.jalleto.carcare.entity;

public class CarInfoEntity {
    private int errCode;
    private int errFlag;
    private String errMsg;
    private Data data;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Data getData() {
        return data;
    }

    /**
     * data stays null until it is filled, so check getData() before reading styleName.
     */
    public static class Data {
        private String styleName;

        public String getStyleName() {
            return styleName;
        }
    }
}
