/*
 * Serializable request with a username and an Integer type. The username must be non-blank, and
 * type must be non-null.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class UserForbidReqDTO implements Serializable {
    private static final long serialVersionUID = 8205712020448231995L;


    private String username;

    private Integer type;

    /**
     * NotNull rejects only null, so 0, negative or any other integer passes. The allowed type
     * values are not checked here.
     */
    @NotNull(message = "type不能为空")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @NotBlank(message = "username不能为空")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
