/*
 * Plain mutable carrier for a banner entry holding remark, search, src, title, typeId and url,
 * each behind its own getter and setter with no validation; unlike the other model classes here it
 * does not implement Serializable.
 */
package fennelor.kidspaint.business.colorpaint.choose.model;

public class BannerDTO {
    private String remark;
    private String search;
    private String src;
    private String title;
    /**
     * Every field starts null, including typeId, which is a boxed Integer, so a caller unboxing it
     * to int must check for null first.
     */
    private Integer typeId;
    private String url;

    public String getRemark() {
        return this.remark;
    }

    public String getSearch() {
        return this.search;
    }

    public String getSrc() {
        return this.src;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getTypeId() {
        return this.typeId;
    }

    public String getUrl() {
        return this.url;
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
