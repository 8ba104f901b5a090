/*
 * Serializable request carrying a CUAS token and a username. Both getters carry @NotBlank, so each
 * value must be non-null and contain a non-whitespace character to pass validation.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class CuasTokenCheckReqDTO implements Serializable {
    private static final long serialVersionUID = -3994341506804994830L;


    private String cuasToken;

    private String username;


    @NotBlank(message = "CUAS令牌不能为空")
    public String getCuasToken() {
        return cuasToken;
    }

    public void setCuasToken(String cuasToken) {
        this.cuasToken = cuasToken;
    }


    @NotBlank(message = "用户名不能为空")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
