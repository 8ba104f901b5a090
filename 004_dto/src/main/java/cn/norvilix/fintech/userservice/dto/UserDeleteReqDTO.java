/*
 * Serializable request naming the user to delete. The username getter carries @NotBlank, so null,
 * empty or whitespace-only names fail validation.
 */
package cn.norvilix.fintech.userservice.dto;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class UserDeleteReqDTO implements Serializable {
    private static final long serialVersionUID = 8205712020448231995L;

    private String username;

    @NotBlank(message = "username不能为空")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
