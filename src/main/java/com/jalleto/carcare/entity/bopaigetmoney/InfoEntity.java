/*
 * Serializable bean holding one float total price, which is 0.0 until setTotalprice is called.
 */
package com.jalleto.carcare.entity.bopaigetmoney;

import java.io.Serializable;

/**获得总价格
 */
public class InfoEntity implements Serializable {

    private float totalprice;

    public float getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(float totalprice) {
        this.totalprice = totalprice;
    }
}
