package com.jalleto.carcare.entity.Illegal;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the violation query parameters between screens as one Serializable extra.
 */
public class ParameterMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
