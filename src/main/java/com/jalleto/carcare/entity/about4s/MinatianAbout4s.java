/*
 * Response envelope with an integer code, a message and a list of About4sEntity records. It is not
 * Serializable, and info stays null until setInfo is called.
 */
package com.jalleto.carcare.entity.about4s;

import java.util.List;

/**保养4s店信息
 */
public class MinatianAbout4s {

    private int code;
    private String message;
    private List<About4sEntity> info;


    public int getCode() {
        return code;
    }

    public List<About4sEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<About4sEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
