package fennelor.kidspaint.business.melnevel.stamper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fennelor.kidspaint.R
import fennelor.kidspaint.common.NullSafeClickEffectListener

/**
 * Grid of stamps for StamperDialog and StamperJianbiDialog: each item's picture and description.
 * A tap passes the bean and its position to clickListener.
 */
class StamperAdapter(val activity: Activity,
                     private val clickListener: (StamperBean, Int) -> Unit) : RecyclerView.Adapter<StamperAdapter.StamperViewHolder>() {
    var items: List<StamperBean> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class StamperViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: TextView = rootView.findViewById(R.id.textView2)
        val imageView: ImageView = rootView.findViewById(R.id.imageView)
    }

    fun setItems(beans: ArrayList<StamperBean>) {
        items = beans
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StamperViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.common_item, parent, false)
        return StamperViewHolder(view)
    }

    override fun onBindViewHolder(holder: StamperViewHolder, position: Int) {
        val bean = items[position]
        holder.textView.text = bean.description
        // Local stamps have no weburl; their picture is an asset path.
        val source = bean.weburl ?: "file:///android_asset/" + bean.img
        Glide.with(activity).load(source).placeholder(R.drawable.default_picture).into(holder.imageView)
        holder.imageView.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                if (position < items.size) {
                    clickListener.invoke(items[position], position)
                }
            }
        })
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = items.size
}
