/*
 * Holds one record of vehicle usage totals, fuel price, score and day count, with plain getters
 * and setters. Time, fuel and price are doubles, while miles, counts and score are ints, so only
 * the first group keeps fractions. Dates and vehicle data are kept as raw strings and are never
 * parsed here. No totals or derived values are computed. toString lists every field, and the
 * string fields are wrapped in single quotes.
 */
package com.jalleto.carcare.entity.tendency;

/**
 * 驾驶倾向实体类
 */
public class TendencyDataEntity {
    private double driving_time; //	汽车总驾驶时长，汽车每次发动点火后熄灭的时长总和
    private double totalfuel;	//汽车总耗油量
    /**
     * An int, unlike the double totalfuel, so any fractional mileage is lost before it reaches
     * this field.
     */
    private int totalmiles;	//汽车总里程
    private int driving_count;	//汽车总使用次数，一次启动到下车锁车为一次使用
    /**
     * Kept as text with no date type, so callers must parse it if they want to compare or sort
     * records.
     */
    private String cdt;	//汽车数据记录的生成时间
    private String report_date; //	车辆状态信息列表里包含的汽车的数据信息的日期
    /**
     * Opaque text, which this class neither splits nor checks.
     */
    private String vehicle_data; //	汽车的数据信息
    private double fuelprice; //	汽车当月平均油价
    private int avgmark; //	评分
    private int driving_daycount; //	行驶天数

    public int getAvgmark() {
        return avgmark;
    }

    public String getCdt() {
        return cdt;
    }

    public int getDriving_count() {
        return driving_count;
    }

    public int getDriving_daycount() {
        return driving_daycount;
    }

    public double getDriving_time() {
        return driving_time;
    }

    public double getFuelprice() {
        return fuelprice;
    }

    public String getReport_date() {
        return report_date;
    }

    public double getTotalfuel() {
        return totalfuel;
    }

    public int getTotalmiles() {
        return totalmiles;
    }

    public String getVehicle_data() {
        return vehicle_data;
    }

    public void setAvgmark(int avgmark) {
        this.avgmark = avgmark;
    }

    public void setCdt(String cdt) {
        this.cdt = cdt;
    }

    public void setDriving_count(int driving_count) {
        this.driving_count = driving_count;
    }

    public void setDriving_daycount(int driving_daycount) {
        this.driving_daycount = driving_daycount;
    }

    public void setDriving_time(double driving_time) {
        this.driving_time = driving_time;
    }

    public void setFuelprice(double fuelprice) {
        this.fuelprice = fuelprice;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public void setTotalfuel(double totalfuel) {
        this.totalfuel = totalfuel;
    }

    public void setTotalmiles(int totalmiles) {
        this.totalmiles = totalmiles;
    }

    public void setVehicle_data(String vehicle_data) {
        this.vehicle_data = vehicle_data;
    }

    @Override
    public String toString() {
        // Numbers print bare and strings print quoted, so a null string shows as 'null' inside the
        // quotes.
        return "TendencyDataEntity{" +
                "driving_time=" + driving_time +
                ", totalfuel=" + totalfuel +
                ", totalmiles=" + totalmiles +
                ", driving_count=" + driving_count +
                ", cdt='" + cdt + '\'' +
                ", report_date='" + report_date + '\'' +
                ", vehicle_data='" + vehicle_data + '\'' +
                ", fuelprice=" + fuelprice +
                ", avgmark=" + avgmark +
                ", driving_daycount=" + driving_daycount +
                '}';
    }
}
