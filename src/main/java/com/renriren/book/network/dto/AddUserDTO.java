package com.renriren.book.network.dto;

/**
 * Body of the parent account registration (zj/user/register): the login's username, password, uuid and openId
 * (LoginDTO), plus the profile.
 */
public class AddUserDTO extends LoginDTO {
    private String email;
    private String telephone;
    private String intro;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
