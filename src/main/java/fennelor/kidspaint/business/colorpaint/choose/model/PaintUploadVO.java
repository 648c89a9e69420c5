/*
 * Serializable record of one uploaded work as returned by the upload list endpoints, carrying
 * counts, owner fields, several URL strings, prize text, passed and updateTime. Every field is a
 * boxed Integer or a String, so any value the response leaves out stays null rather than becoming
 * zero. The list screen receives these in lists and hands them straight to its adapter.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

import java.io.Serializable;

public class PaintUploadVO implements Serializable {

    public String getAvatar() {
        return avatar;
    }

    public String getBkgUrl() {
        return bkgUrl;
    }

    public Integer getBrowserCount() {
        return browserCount;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getPaintId() {
        return paintId;
    }

    public Integer getPassed() {
        return passed;
    }

    public String getPrize() {
        return prize;
    }

    public String getPrizeIntro() {
        return prizeIntro;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public String getStkUrl() {
        return stkUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getZuopinType() {
        return zuopinType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBkgUrl(String bkgUrl) {
        this.bkgUrl = bkgUrl;
    }

    public void setBrowserCount(Integer browserCount) {
        this.browserCount = browserCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setPaintId(Integer paintId) {
        this.paintId = paintId;
    }

    public void setPassed(Integer passed) {
        this.passed = passed;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setPrizeIntro(String prizeIntro) {
        this.prizeIntro = prizeIntro;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setStkUrl(String stkUrl) {
        this.stkUrl = stkUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZuopinType(Integer zuopinType) {
        this.zuopinType = zuopinType;
    }

    private String avatar;
    private String bkgUrl;
    /**
     * browserCount, likeCount and shareCount are Integer, so a missing count arrives as null and
     * must be checked before unboxing or arithmetic.
     */
    private Integer browserCount;
    private Integer id;
    /**
     * imageUrl, bkgUrl and stkUrl are plain strings; nothing here checks that they hold a valid
     * URL.
     */
    private String imageUrl;
    private String intro;
    private Integer likeCount;
    private Integer paintId;
    private Integer passed;
    private String prize;
    private String prizeIntro;
    private Integer shareCount;
    private String stkUrl;
    /**
     * updateTime is kept as the raw String from the response; no date parsing happens in this
     * class, so any format handling is left to the reader.
     */
    private String updateTime;
    /**
     * userId here is a nullable Integer, whereas PaintUploadDTO uses int, so copying a value from
     * this class into that one needs a null check.
     */
    private Integer userId;
    private String userName;
    private Integer zuopinType;
}
