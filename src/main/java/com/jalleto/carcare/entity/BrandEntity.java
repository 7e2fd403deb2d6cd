/*
 * Serializable holder of one brand's numeric id and name with plain getters and setters; nothing
 * is checked or derived.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

/**
 * 汽车品牌
 */
public class BrandEntity implements Serializable {
    private int brandId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
