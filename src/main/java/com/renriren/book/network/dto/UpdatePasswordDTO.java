/*
 * A write-only body for the password change: its three fields have setters only and are read by
 * field-reading serialization such as the Gson converter.
 */
package com.renriren.book.network.dto;

/**
 * Body of the parent password change (zj/user/updatePassword).
 */
public class UpdatePasswordDTO {
    private String username;
    private String oldPassword;
    private String newPassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
