/*
 * Serializable response holding a token string and an expiry value, with no validation
 * constraints. expiretime is a boxed Long, so it stays null until set.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

public class CecTokenGetRespDTO implements Serializable {
    private static final long serialVersionUID = 8205712020448231995L;

    private String cectoken;

    private Long expiretime;

    public String getCectoken() {
        return cectoken;
    }

    public void setCectoken(String cectoken) {
        this.cectoken = cectoken;
    }

    public Long getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(Long expiretime) {
        this.expiretime = expiretime;
    }
}
