/*
 * Id and display name of one displacement option, with plain getters and setters.
 */
package com.jalleto.carcare.entity.bopaicity;

/**
 * 排量
 */
public class CarCCEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
