/*
 * Serializable request pairing a cectoken with a client IP. Both getters carry @NotBlank, so null,
 * empty or whitespace-only values fail validation.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class CecTokenValidateReqDTO implements Serializable {
    private static final long serialVersionUID = 8205712020448231995L;

    private String cectoken;

    private String ip;


    /**
     * For example, a cectoken of "   " fails this check because NotBlank trims before testing
     * length.
     */
    @NotBlank(message = "cectoken不能为空")
    public String getCectoken() {
        return cectoken;
    }

    public void setCectoken(String cectoken) {
        this.cectoken = cectoken;
    }


    @NotBlank(message = "IP不能为空")
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


}
