/*
 * One private cid string; no getter or setter is declared.
 */
package com.jalleto.carcare.entity.Illegal;

/**
 * 添加车辆时的实体辅助类
 */
public class NewViolation {
    private String cid;
}
