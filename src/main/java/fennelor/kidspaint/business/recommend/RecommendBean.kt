package fennelor.kidspaint.business.recommend

import com.google.gson.annotations.SerializedName

/**
 * 推荐应用数据类
 * 
 * @param id 推荐项ID
 * @param img 推荐项图标URL
 * @param weburl 推荐项网页地址
 * @param description 推荐描述
 * @param clickcount 点击次数统计
 * @param packagename 包名
 * @param title 应用标题
 * @param size 应用大小
 * @param downloadurl 下载地址
 */
data class RecommendBean(
    @SerializedName("id")
    val id: Int,
    
    @SerializedName("img")
    val img: String?,
    
    @SerializedName("weburl")
    val weburl: String?,
    
    @SerializedName("description")
    val description: String?,
    
    @SerializedName("clickcount")
    val clickcount: Int,
    
    @SerializedName("packagename")
    val packagename: String?,
    
    @SerializedName("title")
    val title: String?,
    
    @SerializedName("size")
    val size: String?,
    
    @SerializedName("downloadurl")
    val downloadurl: String?
)
