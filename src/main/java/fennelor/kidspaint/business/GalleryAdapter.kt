/*
 * Shows gallery images in a RecyclerView. submitList swaps in a new backing list and redraws every
 * row. onBindViewHolder loads each item's path through Glide into the row's ImageView, with a
 * placeholder. A tap on the image passes the item at that position to the optional callback.
 */
package fennelor.kidspaint.business

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.business.gallery.GalleryBean

class GalleryAdapter(
    val context: Context,
    private val onItemClickListener: ((GalleryBean) -> Unit)?
) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    /**
     * One RequestOptions is shared by every bind. The placeholder is set on it again on each bind,
     * always with the same drawable.
     */
    private val requestOptions = RequestOptions()

    private var items: MutableList<GalleryBean> = arrayListOf()

    private fun onItemClick(position: Int, view: View) {
        // With a null listener, taps do nothing.
        onItemClickListener?.invoke(items[position])
    }

    /**
     * The id equals the position, so an item's id changes whenever its place in the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        requestOptions.placeholder(R.drawable.default_picture)
        // Glide is bound to the application instance, so loads follow the application lifecycle
        // rather than a screen's.
        Glide.with(KidsApplication.instance)
            .load(items[position].path)
            .apply(requestOptions)
            .into(holder.imageView)

        // The position is captured at bind time. It stays right because submitList triggers a full
        // rebind.
        holder.imageView.setOnClickListener { v ->
            onItemClick(
                position,
                v
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_gallery_item, parent, false)
        return GalleryViewHolder(view)
    }

    /**
     * 图库条目的 viewholder
     */
    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        var imageView: ImageView = view.findViewById<View>(R.id.imageView) as ImageView
    }

    fun submitList(list: ArrayList<GalleryBean>) {
        // Keeps the caller's list reference rather than a copy, then rebinds all rows.
        items = list
        notifyDataSetChanged()
    }
}
