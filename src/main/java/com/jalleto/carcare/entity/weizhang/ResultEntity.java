/*
 * Groups four String values (hpzl, hphm, province, city) with a list of ListsEntity entries, using
 * plain accessors and a toString. Unlike the entries it holds, it does not implement Serializable.
 */
package com.jalleto.carcare.entity.weizhang;

import java.util.List;

public class ResultEntity {

    private String hpzl;
    private String hphm;
    private String province;
    private String city;



    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes to the list show up on both sides. It is null until set, and toString then prints
     * lists=null.
     */
    private List<ListsEntity> lists;



    public String getCity() {
        return city;
    }

    public String getHphm() {
        return hphm;
    }

    public String getHpzl() {
        return hpzl;
    }

    public List<ListsEntity> getLists() {
        return lists;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public void setHpzl(String hpzl) {
        this.hpzl = hpzl;
    }

    public void setLists(List<ListsEntity> lists) {
        this.lists = lists;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    @Override
    public String toString() {
        return "ResultEntity{" +
                "hpzl='" + hpzl + '\'' +
                ", hphm='" + hphm + '\'' +
                ", province='" + province + '\'' +
                ", lists=" + lists +
                ", city='" + city + '\'' +
                '}';
    }
}
