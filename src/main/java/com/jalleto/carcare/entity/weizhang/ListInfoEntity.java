/*
 * Carries five values (engineno, carno, vin, id, city) as a Serializable bean with plain getters
 * and setters. The toString comes before the fields in the source, which has no effect on
 * behaviour. WeiZhangList holds a list of these.
 */
package com.jalleto.carcare.entity.weizhang;

import java.io.Serializable;

public class ListInfoEntity implements Serializable {

    @Override
    public String toString() {
        return "ListInfoEntity{" +
                "engineno='" + engineno + '\'' +
                ", carno='" + carno + '\'' +
                ", vin='" + vin + '\'' +
                ", id=" + id +
                ", city='" + city + '\'' +
                '}';
    }

    private String engineno;
    private String carno;
    private String vin;
    /**
     * id is a primitive int, so an absent or unset value reads as 0, not null.
     */
    private int id;
    private String city;



    public String getCarno() {
        return carno;
    }

    public String getCity() {
        return city;
    }

    public String getEngineno() {
        return engineno;
    }

    public int getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
