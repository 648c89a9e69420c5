package com.renriren.book.network.dto;

/**
 * Body of the parent account logout (zj/user/logout).
 */
public class LogoutDTO {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
