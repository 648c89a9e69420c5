/*
 * User record returned inside RestResponse by the login, autoLogin and register calls of
 * BookApiService. It only stores fields through getters and setters and has no derived values.
 */
package com.renriren.book.network.dto;

public class UserVO {
    /**
     * id, userType and openCount are primitives, so they read 0 when never set, which cannot be
     * told apart from a real 0.
     */
    private long id;
    private String username;
    private String intro;
    private int userType;
    private int openCount;
    /**
     * String fields such as openId, uuid and telephone stay null when unset.
     */
    private String openId;
    private String uuid;
    private String telephone;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getIntro() {
        return intro;
    }

    public int getUserType() {
        return userType;
    }

    public int getOpenCount() {
        return openCount;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
