/*
 * Holds one banner entry from getBannerList. It has plain fields with getters and setters and no
 * logic.
 */
package fennelor.kidspaint.business.newsimpledraw.model;

public class BannerDTO {
    private String remark;
    private String search;
    private String src;
    private String title;
    /**
     * Boxed Integer, so it can be null and must be checked before unboxing to an int.
     */
    private Integer typeId;
    private String url;

    public String getRemark() {
        return remark;
    }

    public String getSearch() {
        return search;
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
