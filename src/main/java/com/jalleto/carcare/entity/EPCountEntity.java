package com.jalleto.carcare.entity;

/**
 * 挣点数: CURR_SCORE is what remains to spend, TOTAL_SCORE what was earned in all.
 */
public class EPCountEntity {
    private int errFlag;
    private String errMsg;
    private int CURR_SCORE;
    private int TOTAL_SCORE;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getCURR_SCORE() {
        return CURR_SCORE;
    }

    public int getTOTAL_SCORE() {
        return TOTAL_SCORE;
    }

    public void setCURR_SCORE(int CURR_SCORE) {
        this.CURR_SCORE = CURR_SCORE;
    }

    public void setTOTAL_SCORE(int TOTAL_SCORE) {
        this.TOTAL_SCORE = TOTAL_SCORE;
    }
}
