/*
 * Shows a list of network backgrounds in a RecyclerView. setItems swaps in a whole list and
 * redraws every row. Each bound row shows the bean's description and loads its weburl into the
 * image through Glide. A tap on the image hands that row's bean to the optional callback.
 */
package fennelor.kidspaint.business.melnevel.netbackground

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.ClickEffectListener

/**
 * 网络背景  画廊控件
 */
class NetBackgroundAdapter(
    val context: Activity,
    private val itemClickListener: ((item: NetBackgroundBean) -> Unit)?
) : RecyclerView.Adapter<NetBackgroundAdapter.NetBackgroundViewHolder>() {

    /**
     * One options instance is reused for every bind rather than built per row.
     */
    private val requestOptions: RequestOptions = RequestOptions()
    private var items: List<NetBackgroundBean> = arrayListOf()

    override fun onBindViewHolder(viewHolder: NetBackgroundAdapter.NetBackgroundViewHolder, position: Int) {
        viewHolder.descriptionText.text = items[position].description

        // default_picture is shown in the image view while the remote picture is loading.
        requestOptions.placeholder(R.drawable.default_picture)
        AppLogger.log(items[position].weburl.toString())
        // Glide is started from the application, so loads are not tied to this activity's
        // lifecycle.
        Glide.with(KidsApplication.getInitialized())
            .load(items[position].weburl)
            .apply(requestOptions)
            .into(viewHolder.imageView)

        viewHolder.imageView.setOnClickListener(object : ClickEffectListener(context) {
            override fun onEffectClick(v: View) {
                // Reads the bean from the current list at tap time, using the position captured
                // when the row was bound.
                itemClickListener?.invoke(items[position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBackgroundAdapter.NetBackgroundViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.common_item, parent, false)
        return NetBackgroundViewHolder(view)
    }

    /**
     * Keeps the passed list itself, not a copy, then redraws every row.
     */
    fun setItems(list: ArrayList<NetBackgroundBean>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = this.items.size

    /**
     * Ids are just positions, so the same bean gets a new id when its position changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class NetBackgroundViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        // Both views are looked up once per holder in common_item, not on every bind.
        var descriptionText: TextView = view.findViewById(R.id.textView2)
        var imageView: ImageView = view.findViewById(R.id.imageView)
    }
}
