/*
 * Serializable event record that both constructors tag with an a of "c". The two-argument
 * constructor fills st with the start time and ak with the app key.
 */
package com.lorvirex.analytics.domain.trackEvent;

import android.text.TextUtils;

import java.io.Serializable;

public class ClickEvent implements TrackEvent, Serializable {
    private static final long serialVersionUID = 5606052664158283845L;
    String a;
    String ak;
    String st;

    public ClickEvent(){ this.setA("c");}

    public ClickEvent(String startTime,  String appKey) {
        this.setA("c");
        this.setSt(startTime);
        this.setAk(appKey);
    }

    @Override
    public String getA() {
        return a;
    }

    public String getAk() {
        return ak;
    }

    public String getSt() {
        return st;
    }

    /**
     * A null or empty type is ignored, which leaves the constructor's "c" in place. setAk and
     * setSt skip such input the same way.
     */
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

    public void setSt(String st) {
        if(!TextUtils.isEmpty(st)){
            this.st = st;
        }
    }

}
