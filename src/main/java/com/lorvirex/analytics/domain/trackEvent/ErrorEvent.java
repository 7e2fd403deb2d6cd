/*
 * Serializable event record that both constructors tag with an a of "e". The three-argument
 * constructor copies its start time, label and timestamp into st, l and ts.
 */
package com.lorvirex.analytics.domain.trackEvent;

import android.text.TextUtils;

import java.io.Serializable;

public class ErrorEvent implements TrackEvent, Serializable {

    private static final long serialVersionUID = 5606052664158283845L;
    String a;
    String l;
    String st;
    String ts;

    public ErrorEvent(){ this.setA("e");
    }

    public ErrorEvent(String startTime, String label, String timestamp) {
        this.setA("e");
        this.setSt(startTime);
        this.setL(label);
        this.setTs(timestamp);
    }

    @Override
    public String getA() {
        return a;
    }

    public String getL() {
        return l;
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

    /**
     * Like every setter in this class, this drops null or empty input, so passing an empty label
     * to the constructor leaves l null rather than empty.
     */
    public void setL(String l) {
        if(!TextUtils.isEmpty(l)){
            this.l = l;
        }
    }

    public void setSt(String st) {
        if(!TextUtils.isEmpty(st)){
            this.st = st;
        }
    }

    public void setTs(String ts) {
        if(!TextUtils.isEmpty(ts)){
            this.ts = ts;
        }
    }
}
