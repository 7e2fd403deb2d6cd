/*
 * Holds one flat record of string fields plus an int cid, used as the element type of IllegaList's
 * info list. It implements Serializable, and every field is a String or primitive. Seven fields
 * (ecode, vcode, idnum, regcertcode, uname, pwd, owner) share names with ParamsEntity, while
 * carno, city, count, isAuto and eclicksCity appear only here.
 */
package com.jalleto.carcare.entity.Illegal;

import java.io.Serializable;

public class InfoList implements Serializable {

    /**
     * count and isAuto are kept as strings rather than a number and a boolean, so any numeric or
     * yes/no reading must be parsed by the caller.
     */
    private String count;
    private String vcode;
    private String city;
    private String uname;
    private String isAuto;
    /**
     * The only primitive field, reading 0 until setCid is called; ListEntity and SubCitysEntity
     * keep cid as a String, so matching them needs a conversion.
     */
    private int cid;
    private String owner;
    private String pwd;
    private String carno;
    private String regcertcode;
    private String ecode;
    private String idnum;
    private String eclicksCity;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getEclicksCity() {
        return eclicksCity;
    }

    public void setEclicksCity(String eclicksCity) {
        this.eclicksCity = eclicksCity;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getRegcertcode() {
        return regcertcode;
    }

    public void setRegcertcode(String regcertcode) {
        this.regcertcode = regcertcode;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    /**
     * Prints only pwd, isAuto and count, leaving out the other ten fields, cid and carno among
     * them; two records with equal values in those three fields print identically.
     */
    @Override
    public String toString() {
        return "InfoList{" +
                "pwd='" + pwd + '\'' +
                ", isAuto='" + isAuto + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
