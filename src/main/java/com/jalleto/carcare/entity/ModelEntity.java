/*
 * Serializable id and name of one car series; it has no setters, so only reflection or
 * deserialization fills it.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

/**
 * 车系
 */
public class ModelEntity implements Serializable {
    private int modelId;
    private String modelName;

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }
}
