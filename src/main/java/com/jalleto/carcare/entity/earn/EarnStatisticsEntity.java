/*
 * Carries four reward categories, driving, miles, parking and share, each as an amount paired with
 * a count, plus the error code, flag and message. Every value is set and read through plain
 * accessors with no validation or derivation, so callers must read the error fields themselves.
 */
package com.jalleto.carcare.entity.earn;

public class EarnStatisticsEntity {
    /**
     * errCode and errFlag are primitives, so an object that was never set reports 0 for both
     * rather than null.
     */
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * All reward values and counts are Strings, so any arithmetic or formatting needs parsing by
     * the caller, and an unset one stays null.
     */
    private String rewardDriving;
    /**
     * Each count field pairs with the reward field above it; setting one never updates the other.
     */
    private String rewardDrivingCount;
    private String rewardMiles;
    private String rewardMilesCount;
    private String rewardParking;
    private String rewardParkingCount;
    private String rewardShare;
    private String rewardShareCount;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getRewardDriving() {
        return rewardDriving;
    }

    public String getRewardDrivingCount() {
        return rewardDrivingCount;
    }

    public String getRewardMiles() {
        return rewardMiles;
    }

    public String getRewardMilesCount() {
        return rewardMilesCount;
    }

    public String getRewardParking() {
        return rewardParking;
    }

    public String getRewardParkingCount() {
        return rewardParkingCount;
    }

    public String getRewardShare() {
        return rewardShare;
    }

    public String getRewardShareCount() {
        return rewardShareCount;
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

    public void setRewardDriving(String rewardDriving) {
        this.rewardDriving = rewardDriving;
    }

    public void setRewardDrivingCount(String rewardDrivingCount) {
        this.rewardDrivingCount = rewardDrivingCount;
    }

    public void setRewardMiles(String rewardMiles) {
        this.rewardMiles = rewardMiles;
    }

    public void setRewardMilesCount(String rewardMilesCount) {
        this.rewardMilesCount = rewardMilesCount;
    }

    public void setRewardParking(String rewardParking) {
        this.rewardParking = rewardParking;
    }

    public void setRewardParkingCount(String rewardParkingCount) {
        this.rewardParkingCount = rewardParkingCount;
    }

    public void setRewardShare(String rewardShare) {
        this.rewardShare = rewardShare;
    }

    public void setRewardShareCount(String rewardShareCount) {
        this.rewardShareCount = rewardShareCount;
    }
}
