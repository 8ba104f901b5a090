/*
 * Serializable request carrying an access token and a client IP. Both getters carry @NotBlank, so
 * a validator rejects a null, empty or whitespace-only value in either field.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class CecTokenGetReqDTO implements Serializable {
    private static final long serialVersionUID = 8205712020448231995L;

    private String accessToken;

    private String ip;


    /**
     * The constraints sit on getters rather than fields, so Bean Validation reads the values
     * through these methods.
     */
    @NotBlank(message = "accessToken不能为空")
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    @NotBlank(message = "IP不能为空")
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

}
