/*
 * Serializable record for one page event, which both constructors tag with an a of "pv". The
 * five-argument constructor fills st, et, p, pp and t from the start time, end time, page,
 * previous page and title.
 */
package com.lorvirex.analytics.domain.trackEvent;

import android.text.TextUtils;

import java.io.Serializable;

public class PageTrackingEvent implements TrackEvent, Serializable {

    private static final long serialVersionUID = 5606052664158283845L;
    String a;
    String et;
    String p;
    String pp;
    String st;
    String t;

    public PageTrackingEvent() {
        this.setA("pv");
    }

    /**
     * Every argument passes through its setter, so one that is null or empty leaves its field
     * null. For example, an empty prevPage makes getPp() return null while the other non-empty
     * arguments are stored.
     */
    public PageTrackingEvent(String startTime, String endTime,
            String page, String prevPage, String title) {
        this.setA("pv");
        this.setSt(startTime);
        this.setEt(endTime);
        this.setP(page);
        this.setPp(prevPage);
        this.setT(title);
    }

    @Override
    public String getA() {
        return a;
    }

    public String getEt() {
        return et;
    }

    public String getP() {
        return p;
    }

    public String getPp() {
        return pp;
    }

    public String getSt() {
        return st;
    }

    public String getT() {
        return t;
    }

    public void setA(String type) {
        if(!TextUtils.isEmpty(type)){
            this.a = type;
        }
    }

    public void setEt(String et) {
        if(!TextUtils.isEmpty(et)){
            this.et = et;
        }
    }

    public void setP(String p) {
        if(!TextUtils.isEmpty(p)){
            this.p = p;
        }
    }

    public void setPp(String pp) {
        if(!TextUtils.isEmpty(pp)){
            this.pp = pp;
        }
    }

    public void setSt(String st) {
        if(!TextUtils.isEmpty(st)){
            this.st = st;
        }
    }

    /**
     * A null or empty title keeps any title already stored instead of replacing it.
     */
    public void setT(String t) {
        if(!TextUtils.isEmpty(t)){
            this.t = t;
        }
    }
}
