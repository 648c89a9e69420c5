package com.renriren.book.network.dto;

/**
 * Body of the parent account registration (zj/user/register).
 */
public class AddUserDTO {
    private String username;
    private String password;
    private String email;
    private String telephone;
    private String intro;
    private String uuid;
    private String openId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
