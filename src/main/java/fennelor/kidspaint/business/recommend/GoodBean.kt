package fennelor.kidspaint.business.recommend

import com.google.gson.annotations.SerializedName

/**
 * 推荐精品数据类
 * 
 * @param id 精品 ID
 * @param iconurl 精品图标 URL
 * @param title 精品标题
 * @param posturl 精品展示图 URL
 * @param packagename 精品包名
 * @param versioncode 版本号
 * @param downloadurl 下载地址
 */
data class GoodBean(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("iconurl")
    val iconurl: String?,
    
    @SerializedName("title")
    val title: String?,
    
    @SerializedName("posturl")
    val posturl: String?,
    
    @SerializedName("packagename")
    val packagename: String?,
    
    @SerializedName("versioncode")
    val versioncode: String?,
    
    @SerializedName("downloadurl")
    val downloadurl: String?
)
