/*
 * Serializable delivery address: id, member id, name, phone and detail text. The four-argument
 * constructor converts the member id from text, and neither constructor sets id; only setId
 * changes it.
 */
package com.jalleto.carcare.entity.bopaiaddress;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressEnriry implements Serializable {
    private int id;
    private int memberId;
    private String name;
    private String mobile;
    private String detailAddr;

    /**
     * Leaves every field at its default: 0 for the ints, null for the strings.
     */
    public AddressEnriry() {
    }

    /**
     * memberId is the member's id as text; an empty one leaves memberId 0.
     */
    public AddressEnriry(String name, String mobile, String detailAddr, String memberId) {
        this.name = name;
        this.mobile = mobile;
        this.detailAddr = detailAddr;
        // A null memberId is treated like an empty one; any other text goes to Integer.parseInt,
        // which throws NumberFormatException on input such as "12a".
        if (memberId != null && memberId.length() > 0) {
            this.memberId = Integer.parseInt(memberId);
        }
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }
}
