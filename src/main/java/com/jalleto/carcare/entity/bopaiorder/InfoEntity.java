/*
 * Bean holding an order number, a points number and a pay amount, all as strings, with a toString
 * that prints each one in single quotes. It is not Serializable.
 */
package com.jalleto.carcare.entity.bopaiorder;

public class InfoEntity {
    private String orderNo;
    /**
     * Stored as a String here, while OrderEntity keeps pointNum and pay as floats, so a value
     * copied between the two must be parsed or formatted.
     */
    private String pointNum;
    private String pay;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPay() {
        return pay;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    @Override
    public String toString() {
        return "InfoEntity{" +
                "orderNo='" + orderNo + '\'' +
                ", pointNum='" + pointNum + '\'' +
                ", pay='" + pay + '\'' +
                '}';
    }
}
