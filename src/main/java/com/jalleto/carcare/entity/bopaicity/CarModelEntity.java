/*
 * Serializable id and name of one car model with plain getters and setters; nothing is validated.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.io.Serializable;

/**
 * 车型
 */
public class CarModelEntity implements Serializable {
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
