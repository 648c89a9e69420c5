/*
 * Gson-mapped pen or texture entry that PenAdapter displays and reports back on selection.
 */
package fennelor.kidspaint.business.colorpaint.drawpen

import com.google.gson.annotations.SerializedName

/**
 * A vip value of 1 marks a VIP item, which stays locked for non-VIP users unless vipPassed is
 * true. For a description of "texture", style is drawn as a bitmap; otherwise icon is an image
 * resource id.
 */
data class PenBean(

        /*
        * 笔风格
        * */
        @SerializedName("style")
        val style: Int,
        /*
        * 笔资源
        * */
        @SerializedName("icon")
        val icon: Int,
        /*
        * 字符描述符
        * */
        @SerializedName("description")
        val description: String,
        /*
        * 是否是VIP
        * 1是VIP
        * */
        @SerializedName("vip")
        val vip: Int,

        /*
        * VIP被被动解锁
        * true为已解锁
        * */
        @SerializedName("vipPassed")
        val vipPassed: Boolean,

        /*
        * 该图被点击的次数
        * */
        @SerializedName("clickCount")
        val clickCount: Int

)
