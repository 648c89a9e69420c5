/*
 * Adapter that shows each TextureBean as a title plus an image loaded by Glide from its weburl,
 * with a default picture as the placeholder. setTextures replaces the whole list and refreshes
 * every row. Tapping a row's image passes that row's bean to the optional listener.
 */
package app.texture.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.melnevel.texture.TextureBean
import fennelor.kidspaint.common.AppLogger

class TextureAdapter(
    val context: Context,
    private val onItemClickListener: ((TextureBean) -> Unit)?,
) : RecyclerView.Adapter<TextureAdapter.TextureViewHolder>() {

    /**
     * One options object is shared by every bind, and each bind sets the same placeholder on it
     * again before loading.
     */
    private val glideOptions = RequestOptions()
    private var mTextureData: List<TextureBean> = ArrayList()

    // 列表项视图
    class TextureViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: TextView = itemView.findViewById(R.id.textView2)
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    // 创建视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextureViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.common_item, parent, false)
        return TextureViewHolder(view)
    }

    // 设置数据，更新UI
    fun setTextures(textureData: ArrayList<TextureBean>) {
        mTextureData = textureData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mTextureData.size

    /**
     * IDs are simply positions, so they follow the row's index rather than the texture it shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // 显示数据
    override fun onBindViewHolder(holder: TextureViewHolder, position: Int) {
        // A null weburl is not logged, and Glide shows the placeholder.
        holder.titleView.text = mTextureData[position].description
        // 添加占位图
        glideOptions.placeholder(R.drawable.default_picture)
        // 日志
        mTextureData[position].weburl?.let { AppLogger.log(it) }
        // 加载图片
        Glide.with(KidsApplication.getAppContext())
            .load(mTextureData[position].weburl)
            .apply(glideOptions)
            .into(holder.imageView)
        // 图片点击反馈
        holder.imageView.setOnClickListener {
            // The position is captured at bind time, and the bean is read from the current list
            // only when the image is tapped.
            onItemClick(position)
        }
    }

    // 子项被点击的事件
    private fun onItemClick(position: Int) {
        // When no listener was supplied, a tap does nothing.
        onItemClickListener?.invoke(mTextureData[position])
    }
}
