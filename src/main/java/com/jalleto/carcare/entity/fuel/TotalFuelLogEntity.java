/*
 * Holds three fuel totals, amount spent, number of refuels and liters, stored as given with no
 * averages or consistency checks.
 */
package com.jalleto.carcare.entity.fuel;

public class TotalFuelLogEntity {

    private double fuelTotalSpends;
    /**
     * The count is an int while spends and liters are doubles; an unset object prints
     * fuelTotalSpends=0.0, fuelTotalTimes=0, fuelTotalLiters=0.0 from toString.
     */
    private int fuelTotalTimes;
    private double fuelTotalLiters;

    public double getFuelTotalLiters() {
        return fuelTotalLiters;
    }

    public double getFuelTotalSpends() {
        return fuelTotalSpends;
    }

    public int getFuelTotalTimes() {
        return fuelTotalTimes;
    }

    public void setFuelTotalLiters(double fuelTotalLiters) {
        this.fuelTotalLiters = fuelTotalLiters;
    }

    public void setFuelTotalSpends(double fuelTotalSpends) {
        this.fuelTotalSpends = fuelTotalSpends;
    }

    public void setFuelTotalTimes(int fuelTotalTimes) {
        this.fuelTotalTimes = fuelTotalTimes;
    }

    @Override
    public String toString() {
        return "TotalFuelLogEntity{" +
                "fuelTotalSpends=" + fuelTotalSpends +
                ", fuelTotalTimes=" + fuelTotalTimes +
                ", fuelTotalLiters=" + fuelTotalLiters +
                '}';
    }
}
