/*
 * Lists JianbiBean items as rows, each showing the description text, an image loaded by Glide and
 * a voice icon. The row list is replaced as a whole through setItems, which redraws every row. A
 * tap on a row's image passes that row's bean to the optional clickListener.
 */
package fennelor.kidspaint.business.jianbi

import android.app.Activity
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
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.NullSafeClickEffectListener

class JianbiAdapter(val activity: Activity,
                    private val clickListener:((JianbiBean) -> Unit)?): RecyclerView.Adapter<JianbiAdapter.JianbiViewHolder>(){
    /**
     * A single options object is shared by every bind, and its placeholder is set again on each
     * bind.
     */
    private val requestOptions = RequestOptions()
    private var items : List<JianbiBean> = ArrayList()
    class JianbiViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView){
        var textView: TextView
        var imageView: ImageView
        var voiceImageView : ImageView
        init{
            textView = rootView.findViewById<View>(R.id.textView2) as TextView
            imageView = rootView.findViewById<View>(R.id.imageView) as ImageView
            voiceImageView = rootView.findViewById<View>(R.id.voiceImageView) as ImageView
        }
    }
    override fun onBindViewHolder(holder: JianbiViewHolder, position: Int) {
        holder.textView.text = items[position].description
        requestOptions.placeholder(R.drawable.default_picture)
        // A null weburl is not logged.
        items[position].weburl?.let { AppLogger.log(it) }
        if (items[position].id == -1) {
            Glide.with(KidsApplication.instance.getAppContext())
                .load("file:///android_asset/" + items[position].img)
                .apply(requestOptions).into(holder.imageView)
        }
        else {
            Glide.with(KidsApplication.instance.getAppContext())
                .load(items[position].weburl)
                .apply(requestOptions).into(holder.imageView)
        }
        // The voice icon is shown only when a non-empty special voice is found for this item's
        // weburl.
        val special = KidsPaintUtils.getSpecialAnimalVoice(KidsApplication.instance.getAppContext(), items[position].weburl)
        if(special.isEmpty()){
            holder.voiceImageView.visibility = View.GONE
        }
        else{
            holder.voiceImageView.visibility = View.VISIBLE
        }
        holder.imageView.setOnClickListener(object: NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                // position is captured at bind time. If setItems later swaps in a shorter list,
                // this check keeps a late tap from indexing past its end.
                if (clickListener != null && items.size > 0 && position < items.size) {
                    clickListener.invoke(items[position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JianbiViewHolder {
         val view = LayoutInflater.from(activity).inflate(R.layout.common_item, parent, false)
        return JianbiViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it only show after
     * another notify.
     */
    fun setItems(list: ArrayList<JianbiBean>){
        items = list
        notifyDataSetChanged()
    }
}
