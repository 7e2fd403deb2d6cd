/*
 * Serializable event record that its only constructor tags with an a of "sh". Unlike the other
 * event classes here it has no filling constructor, so st, ts, ak, nw, p and sa start null and are
 * set one by one through setters.
 */
package com.lorvirex.analytics.domain.trackEvent;

import android.text.TextUtils;

import java.io.Serializable;

public class SocialEvent implements TrackEvent, Serializable {

    private static final long serialVersionUID = 5606052664158283845L;
    String a;
    String ak;
    String nw;
    String p;
    String sa;
    String st;
    String ts;

    /**
     * A field whose setter is never called, or is given only null or empty strings, stays null.
     */
    public SocialEvent(){this.setA("sh");}


    @Override
    public String getA() {
        return a;
    }

    public String getAk() {
        return ak;
    }

    public String getNw() {
        return nw;
    }

    public String getP() {
        return p;
    }

    public String getSa() {
        return sa;
    }

    public String getSt() {
        return st;
    }

    public String getTs() {
        return ts;
    }

    public void setA(String type) {
        if(!TextUtils.isEmpty(type)){
            this.a = type;
        }
    }

    public void setAk(String ak) {
        if(!TextUtils.isEmpty(ak)){
            this.ak = ak;
        }
    }

    public void setNw(String nw) {
        if(!TextUtils.isEmpty(nw)){
            this.nw = nw;
        }
    }

    public void setP(String p) {
        if(!TextUtils.isEmpty(p)){
            this.p = p;
        }
    }

    public void setSa(String sa) {
        if(!TextUtils.isEmpty(sa)){
            this.sa = sa;
        }
    }

    public void setSt(String st) {
        if(!TextUtils.isEmpty(st)){
            this.st = st;
        }
    }

    /**
     * As with the other setters, an empty or null timestamp keeps the earlier ts.
     */
    public void setTs(String ts) {
        if(!TextUtils.isEmpty(ts)){
            this.ts = ts;
        }
    }

}
