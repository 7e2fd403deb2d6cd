/*
 * Pairs a month number with a money amount and orders instances by month only.
 */
package com.jalleto.carcare.entity.fuel;

public class MPcharEntity implements Comparable<MPcharEntity> {
    private Integer month;
    private Double money;

    public MPcharEntity(Integer month, Double money) {
        this.month = month;
        this.money = money;
    }

    /**
     * Sorting puts month 1 before month 3; equal months compare as 0 whatever their money, and a
     * null month on either side throws NullPointerException.
     */
    @Override
    public int compareTo(MPcharEntity mPcharEntity) {
        return month.compareTo(mPcharEntity.getMonth());
    }

    public Double getMoney() {
        return money;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "MPcharEntity{" +
                "month='" + month + '\'' +
                ", money=" + money +
                '}';
    }
}
