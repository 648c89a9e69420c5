package fennelor.kidspaint.business.colorpaint.choose.model;

/**
 * A plain holder that, unlike its neighbours, is not Serializable. All fields start null, and
 * typeId is boxed, so unboxing an unset typeId throws NullPointerException.
 */
public class BannerDTO {
    private String remark;
    private String search;
    private String src;
    private String title;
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

    public void setRemark(String paramString) {
        this.remark = paramString;
    }

    public void setSearch(String paramString) {
        this.search = paramString;
    }

    public void setSrc(String paramString) {
        this.src = paramString;
    }

    public void setTitle(String paramString) {
        this.title = paramString;
    }

    public void setTypeId(Integer paramInteger) {
        this.typeId = paramInteger;
    }

    public void setUrl(String paramString) {
        this.url = paramString;
    }
}
