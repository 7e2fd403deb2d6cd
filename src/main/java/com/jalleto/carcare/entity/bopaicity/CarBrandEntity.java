/*
 * Serializable bean for one car brand record: an id, a name and a py_name, a status, a picture
 * string and a parent_id. Getters and setters copy values straight through with no checks, and
 * instances arrive as the list in MaintainCarBrand.info.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.io.Serializable;

/**获得车品牌数据
 */
public class CarBrandEntity implements Serializable {

    private int id;
    private String py_name;
    private String name;
    private int status;
    private String car_pic;
    /**
     * Plain int read and written only through getParent_id and setParent_id; it is 0 until set,
     * and nothing here looks it up against another record.
     */
    private int parent_id;

    public String getCar_pic() {
        return car_pic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getPy_name() {
        return py_name;
    }

    public int getStatus() {
        return status;
    }

    public void setCar_pic(String car_pic) {
        this.car_pic = car_pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPy_name(String py_name) {
        this.py_name = py_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints print bare, so a null picture prints
        // as car_pic='null' rather than being left out.
        return "CarBrandEntity{" +
                "id=" + id +
                ", py_name='" + py_name + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", car_pic='" + car_pic + '\'' +
                ", parent_id=" + parent_id +
                '}';
    }
}
