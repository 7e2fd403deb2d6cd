package com.jalleto.carcare.entity.detection;

/**
 * One checked unit; count is the number of faults found.
 */
public class DiagEntry {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
