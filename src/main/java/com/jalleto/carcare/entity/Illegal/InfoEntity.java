/*
 * Forms the middle layer of IllGetCity's payload: a config object beside a list of ListEntity
 * entries, both printed through their own toString.
 */
package com.jalleto.carcare.entity.Illegal;

import java.util.List;

public class InfoEntity {

    private ConfigEntity config;

    /**
     * Null until setList is called, so callers iterating getList must allow for that.
     */
    private List<ListEntity> list;

    public ConfigEntity getConfig() {
        return config;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "InfoEntity{" +
                "config=" + config +
                ", list=" + list +
                '}';
    }
}
