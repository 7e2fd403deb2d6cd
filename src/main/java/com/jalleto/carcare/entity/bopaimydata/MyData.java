/*
 * Serializable pairing of an item name with a SelectionEntity, plus a category id. The
 * two-argument constructor sets only the name and the entity, so categoryId stays 0 until
 * setCategoryId is called. The no-argument constructor leaves all three fields at their defaults.
 */
package com.jalleto.carcare.entity.bopaimydata;

import com.jalleto.carcare.entity.bopaiware.SelectionEntity;

import java.io.Serializable;

public class MyData implements Serializable {

    private String itemName;
    /**
     * This is a field of a Serializable class, so if SelectionEntity is not Serializable,
     * serializing a MyData with a non-null entity throws NotSerializableException.
     */
    private SelectionEntity entity;
    private int categoryId;  //类别ID

    public MyData() {
    }

    public MyData(String itemName, SelectionEntity entity) {
        this.itemName = itemName;
        this.entity = entity;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public SelectionEntity getEntity() {
        return entity;
    }

    public String getItemName() {
        return itemName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setEntity(SelectionEntity entity) {
        this.entity = entity;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
