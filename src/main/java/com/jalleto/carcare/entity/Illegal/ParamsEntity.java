/*
 * Carries the string parameters attached to each ListEntity and SubCitysEntity entry. Every field
 * is a String with a plain getter and setter, and none is checked or derived from another, so any
 * combination may be set or left null. It implements Serializable, but ListEntity and
 * SubCitysEntity, which hold it, do not.
 */
package com.jalleto.carcare.entity.Illegal;

import java.io.Serializable;

public class ParamsEntity implements Serializable{

    /**
     * ecode, vcode, idnum, regcertcode, uname, pwd and owner share names with InfoList fields, so
     * values can be copied between the two by name.
     */
    private String ecode;
    private String vcode;
    private String idnum;
    private String regcertcode;
    private String uname;
    private String pwd;
    /**
     * Three further name and password pairs, one per prefix (taizhou, tianjing, jinan), sit beside
     * the general uname and pwd; nothing in this class chooses between them.
     */
    private String taizhouuname;
    private String taizhoupwd;
    private String tianjinguname;
    private String tianjingpwd;
    private String jinanuname;
    private String jinanpwd;
    private String owner;
    /**
     * apikey also exists directly on ListEntity and SubCitysEntity; these are separate fields and
     * nothing keeps them equal.
     */
    private String apikey;
    /**
     * Has no same-named field in InfoList, which uses city and eclicksCity instead.
     */
    private String cityName;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getRegcertcode() {
        return regcertcode;
    }

    public void setRegcertcode(String regcertcode) {
        this.regcertcode = regcertcode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTaizhouuname() {
        return taizhouuname;
    }

    public void setTaizhouuname(String taizhouuname) {
        this.taizhouuname = taizhouuname;
    }

    public String getTaizhoupwd() {
        return taizhoupwd;
    }

    public void setTaizhoupwd(String taizhoupwd) {
        this.taizhoupwd = taizhoupwd;
    }

    public String getTianjinguname() {
        return tianjinguname;
    }

    public void setTianjinguname(String tianjinguname) {
        this.tianjinguname = tianjinguname;
    }

    public String getTianjingpwd() {
        return tianjingpwd;
    }

    public void setTianjingpwd(String tianjingpwd) {
        this.tianjingpwd = tianjingpwd;
    }

    public String getJinanuname() {
        return jinanuname;
    }

    public void setJinanuname(String jinanuname) {
        this.jinanuname = jinanuname;
    }

    public String getJinanpwd() {
        return jinanpwd;
    }

    public void setJinanpwd(String jinanpwd) {
        this.jinanpwd = jinanpwd;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields in declaration order, including each password field and
        // apikey; ListEntity, SubCitysEntity and IllGetCity reach this text through their own
        // toString.
        return "ParamsEntity{" +
                "ecode='" + ecode + '\'' +
                ", vcode='" + vcode + '\'' +
                ", idnum='" + idnum + '\'' +
                ", regcertcode='" + regcertcode + '\'' +
                ", uname='" + uname + '\'' +
                ", pwd='" + pwd + '\'' +
                ", taizhouuname='" + taizhouuname + '\'' +
                ", taizhoupwd='" + taizhoupwd + '\'' +
                ", tianjinguname='" + tianjinguname + '\'' +
                ", tianjingpwd='" + tianjingpwd + '\'' +
                ", jinanuname='" + jinanuname + '\'' +
                ", jinanpwd='" + jinanpwd + '\'' +
                ", owner='" + owner + '\'' +
                ", apikey='" + apikey + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
