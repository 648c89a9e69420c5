/*
 * Result of getBookVipStatus: two independent booleans, vip and admin, both false until set, plus
 * expireAt, which is kept as unparsed text and may be null.
 */
package com.renriren.book.network.dto;

public class BookVipStatusOut {
    private boolean vip;
    private boolean admin;
    private String expireAt;

    public boolean isVip() {
        return vip;
    }

    public boolean isAdmin() {
        return admin;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }
}
