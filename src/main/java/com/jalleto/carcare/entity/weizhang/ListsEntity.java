/*
 * Holds one entry of the list carried by ResultEntity, as a Serializable bean with plain accessors
 * and a toString. The numeric fields use boxed Integer and Double, so a value that was never set
 * stays null instead of 0. A caller that unboxes getMoney(), getFen(), getLatitude() or
 * getLongitude() into a primitive gets a NullPointerException in that case.
 */
package com.jalleto.carcare.entity.weizhang;

import java.io.Serializable;

public class ListsEntity implements Serializable {

    /**
     * PayNo keeps its capital letter, so a name-based mapper such as Gson matches only the key
     * PayNo, not payNo.
     */
    private String PayNo;
    private String area;
    private Integer money;
    private Integer fen;
    private Double latitude;
    private String code;
    private String act;
    private String date;
    private String handled;

    public String getAct() {
        return act;
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public Integer getFen() {
        return fen;
    }

    public String getHandled() {
        return handled;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMoney() {
        return money;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFen(Integer fen) {
        this.fen = fen;
    }

    public void setHandled(String handled) {
        this.handled = handled;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    /**
     * longitude is declared after the accessors. Field order in the source changes nothing, and it
     * is read and written like the other fields.
     */
    private Double longitude;

    /**
     * Quotes every value, numbers included: a money of 50 prints as money='50', and an unset one
     * as money='null'.
     */
    @Override
    public String toString() {
        return "ListsEntity{" +
                "PayNo='" + PayNo + '\'' +
                ", area='" + area + '\'' +
                ", money='" + money + '\'' +
                ", fen='" + fen + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", code='" + code + '\'' +
                ", act='" + act + '\'' +
                ", date='" + date + '\'' +
                ", handled='" + handled + '\'' +
                '}';
    }
}
