/*
 * Holds mileage figures as strings, along with two arrays of dates and values. All six fields are
 * plain get and set pairs, and no value is parsed or formatted here.
 */
package com.jalleto.carcare.entity.tendency;

/**
 * 倾向Entity
 */
public class TeavelStatisticsEntity {
    private String mileageType;//里程类别
    private String mileageNumber;//本月总里程
    private String typeView;//类型比较
    private String dayMileage;//昨日里程

    /**
     * Meant to be read together with graphValue, but nothing in this class keeps the two arrays
     * the same length.
     */
    private String[] graphDate;
    private String[] graphValue;

    public String getDayMileage() {
        return dayMileage;
    }

    public String[] getGraphDate() {
        return graphDate;
    }

    public String[] getGraphValue() {
        return graphValue;
    }

    public String getMileageNumber() {
        return mileageNumber;
    }

    public String getMileageType() {
        return mileageType;
    }

    public String getTypeView() {
        return typeView;
    }

    public void setDayMileage(String dayMileage) {
        this.dayMileage = dayMileage;
    }

    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through this object.
     */
    public void setGraphDate(String[] graphDate) {
        this.graphDate = graphDate;
    }

    public void setGraphValue(String[] graphValue) {
        this.graphValue = graphValue;
    }

    public void setMileageNumber(String mileageNumber) {
        this.mileageNumber = mileageNumber;
    }

    public void setMileageType(String mileageType) {
        this.mileageType = mileageType;
    }

    public void setTypeView(String typeView) {
        this.typeView = typeView;
    }
}
