/*
 * Shows GalleryBean entries as cells with a thumbnail, a creation time and play and clear buttons,
 * loading each thumbnail from its file path with Glide. The adapter owns its item list.
 * replaceItems swaps the whole list, and addItems inserts a block at a clamped position; each
 * sends the matching change notice. Click listeners read the holder's current adapter position at
 * click time, so callbacks follow items that inserts have shifted.
 */
package fennelor.kidspaint.business.gallery

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import fennelor.kidspaint.R
import fennelor.kidspaint.common.NullSafeClickEffectListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gallery RecyclerView adapter.
 */
class GalleryAdapter(
    private val activity: Activity,
    private val onItemClick: ((Int) -> Unit)?,
    private val onPlayClick: ((Int) -> Unit)?,
    private val onClearClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<GalleryAdapter.ItemViewHolder>() {

    /**
     * Changed only through replaceItems and addItems, which keep RecyclerView notifications in
     * step with the list.
     */
    private val items = ArrayList<GalleryBean>()

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val playButton: ImageView = view.findViewById(R.id.tplay)
        val clearButton: ImageView = view.findViewById(R.id.tclear)
        val thumbnail: ImageView = view.findViewById(R.id.imageView)
        val createTimeView: TextView = view.findViewById(R.id.create_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.gallery_main_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val file = item.path
        holder.createTimeView.text = formatTime(item.time)

        holder.thumbnail.adjustViewBounds = false
        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP

        // A null or empty path, or a missing file, shows the default picture without starting a
        // load.
        val fileObj = if (!file.isNullOrEmpty()) File(file) else null
        if (fileObj?.exists() == true) {
            // Use the modification time as signature so edited pictures are reloaded
            val signature = try { fileObj.lastModified() } catch (_: Throwable) { 0L }
            Glide.with(holder.thumbnail)
                .load(fileObj)
                .signature(ObjectKey(signature))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .centerCrop()
                .into(holder.thumbnail)
        } else {
            holder.thumbnail.setImageResource(R.drawable.default_picture)
        }

        holder.thumbnail.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                // This may be RecyclerView.NO_POSITION (-1) if the item was removed before the
                // click is handled; the value is passed on unchanged.
                onItemClick?.invoke(holder.bindingAdapterPosition)
            }
        })
        holder.clearButton.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                onClearClick?.invoke(holder.bindingAdapterPosition)
            }
        })
        holder.playButton.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                onPlayClick?.invoke(holder.bindingAdapterPosition)
            }
        })
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        try {
            // Cancels any pending load so it cannot land in the holder after reuse; errors here
            // are ignored.
            Glide.with(holder.thumbnail).clear(holder.thumbnail)
        } catch (_: Throwable) {
        }
        holder.thumbnail.setImageDrawable(null)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val item = items.getOrNull(position)
        val path = item?.path
        // Entries with a path use the path's hash, and others use their position; a position-based
        // id changes when items are inserted before it.
        return if (!path.isNullOrEmpty()) path.hashCode().toLong() else position.toLong()
    }

    fun replaceItems(newItems: List<GalleryBean>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItems(position: Int, newItems: List<GalleryBean>) {
        if (newItems.isEmpty()) return
        // Out-of-range positions are clamped: with 5 items, position 9 appends at 5 and -2 inserts
        // at 0.
        val insertPos = position.coerceIn(0, items.size)
        items.addAll(insertPos, newItems)
        notifyItemRangeInserted(insertPos, newItems.size)
    }

    /**
     * Null, zero or negative times give an empty label; other values are epoch milliseconds
     * formatted in the default locale.
     */
    private fun formatTime(time: Long?): String = if (time != null && time > 0L) {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    } else {
        ""
    }
}
