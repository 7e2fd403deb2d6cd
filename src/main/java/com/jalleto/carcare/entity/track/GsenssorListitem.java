/*
 * Holds one sensor event: an int ID, a timestamp string and a type string, with plain accessors
 * and a toString.
 */
package com.jalleto.carcare.entity.track;

public class GsenssorListitem {

    private int ID;
    private String TIME_STAMP;
    /**
     * Free text that this class does not check against any set of values.
     */
    private String type;

    public int getID() {
        return ID;
    }

    public String getTIME_STAMP() {
        return TIME_STAMP;
    }

    public String getType() {
        return type;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setTIME_STAMP(String time_stamp) {
        this.TIME_STAMP = time_stamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GsenssorListitem [ID=" + ID + ", TIME_STAMP=" + TIME_STAMP + ", type=" + type + "]";
    }

}
