/*
 * Serializable bean holding one occupyId string, carried as the payload of TimeOccupy.info.
 */
package com.jalleto.carcare.entity.bopaigetmoney;

import java.io.Serializable;

public class TimeInfo implements Serializable {

    private String occupyId;

    public String getOccupyId() {
        return occupyId;
    }

    public void setOccupyId(String occupyId) {
        this.occupyId = occupyId;
    }
}
