/*
 * Serializable event record whose a field both constructors set to "st". The two-argument
 * constructor stores its start and end times in st and et, which the getters read back.
 */
package com.lorvirex.analytics.domain.trackEvent;

import android.text.TextUtils;

import java.io.Serializable;

public class AppLaunchEvent implements TrackEvent, Serializable {
    private static final long serialVersionUID = 5606052664158283845L;
    String a;
    String et;
    String st;

    public AppLaunchEvent() {
        this.setA("st");
    }

    public AppLaunchEvent(String startTime, String endTime) {
        this.setA("st");
        this.setSt(startTime);
        this.setEt(endTime);
    }

    @Override
    public String getA() {
        return a;
    }

    public String getEt() {
        return et;
    }

    public String getSt() {
        return st;
    }

    /**
     * Each setter here skips null or empty input, so a field keeps its earlier value and cannot be
     * cleared. A no-arg instance has null st and et until they are set.
     */
    public void setA(String arg) {
        if (!TextUtils.isEmpty(arg)) {
            this.a = arg;
        }
    }

    public void setEt(String et) {
        if (!TextUtils.isEmpty(et)) {
            this.et = et;
        }
    }

    public void setSt(String st) {
        if (!TextUtils.isEmpty(st)) {
            this.st = st;
        }
    }
}
