/*
 * A write-only body with setters for the four login fields and no getters, so only field-reading
 * serialization such as the Gson converter reads them; AddUserDTO extends it.
 */
package com.renriren.book.network.dto;

/**
 * Body of the parent account login (zj/user/login).
 */
public class LoginDTO {
    private String username;
    private String password;
    private String uuid;
    private String openId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
