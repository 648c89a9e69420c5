/*
 * Shows a list of pen choices as RecyclerView items and reports taps on them to an
 * OnPenClickListener. updateList copies the new list into pens, then refreshes every item when the
 * VIP mode flips and otherwise applies a DiffUtil diff of old against new. The vipMode flag drives
 * the view type, the stable id offset and the item sizes chosen in applyItemLayout. Pens whose
 * description is "texture" get a tile bitmap from PatternManager, and all other pens show their
 * icon resource.
 */
package fennelor.kidspaint.business.melnevel.xpaint.drawpen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jallalin.studio.pattern.PatternManager

import fennelor.kidspaint.R
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity

class PenAdapter(
    private val context: Context,
    private val listener: OnPenClickListener,
) : RecyclerView.Adapter<PenAdapter.PenViewHolder>() {

    /**
     * Receives the pen and its adapter position as read at the moment of the tap.
     */
    interface OnPenClickListener {
        fun onPenClick(pen: PenBean, position: Int)
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_ALTERNATE = 1
    }

    private val pens = ArrayList<PenBean>()
    private var vipUnlocked = false
    private var vipMode = false

    /**
     * Used only to build icons for "texture" pens.
     */
    private val bitmapLoader: PatternManager = PatternManager(context)

    init {
        // Stable ids come from style alone in getItemId, so each style value must appear only once
        // in a list.
        setHasStableIds(true)
    }

    class PenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val descriptionView: TextView = view.findViewById(R.id.mdescription)
        val vipView: TextView = view.findViewById(R.id.vipTextView)
        val iconView: ImageView = view.findViewById(R.id.micon)
        val panel: LinearLayout = view.findViewById(R.id.main_panel)
        val iconContainer: FrameLayout = view.findViewById(R.id.iconWrap)
    }

    fun updateList(newItems: List<PenBean>, vipActive: Boolean) {
        // The old contents are copied before pens is cleared, so the diff compares the previous
        // items with the new ones and not the new list with itself.
        val oldItems = ArrayList(pens)
        val wasVipMode = vipMode
        vipMode = vipActive
        vipUnlocked = XPaintActivity.isSuperVip()
        // A copy, so later changes to the caller's list do not change the adapter's contents
        // behind its notifications.
        val newSnapshot = ArrayList(newItems)
        pens.clear()
        pens.addAll(newSnapshot)
        // A mode change alters the view type, ids and sizes of every item, and PenDiffCallback
        // compares only bean fields, so a full refresh is needed here.
        if (wasVipMode != vipMode) {
            notifyDataSetChanged()
        } else {
            DiffUtil.calculateDiff(PenDiffCallback(oldItems, newSnapshot)).dispatchUpdatesTo(this)
        }
    }

    /**
     * Keeps the current mode, so this always takes the diff path.
     */
    fun submitList(newItems: ArrayList<PenBean>) {
        updateList(newItems, vipMode)
    }

    fun setVipMode(enabled: Boolean) {
        if (vipMode != enabled) {
            vipMode = enabled
            notifyDataSetChanged()
        }
    }

    fun clear() {
        // The size is read before clearing, so the removed range matches what was shown.
        val sz = pens.size
        pens.clear()
        if (sz > 0) notifyItemRangeRemoved(0, sz)
    }

    // =========================================================================
    // RecyclerView.Adapter Overrides
    // =========================================================================

    override fun getItemCount(): Int = pens.size

    override fun getItemId(position: Int): Long {
        if (position < 0 || position >= pens.size) return RecyclerView.NO_ID
        // For example, style 5 maps to id 5 in normal mode and to 1000005 in VIP mode.
        val pen = pens[position]
        // Offset ids in VIP mode so each mode gets its own set of stable ids
        return if (vipMode) pen.style.toLong() + 1_000_000L else pen.style.toLong()
    }

    /**
     * Every item has the same type within a mode, and both types inflate the same layout, so the
     * type only keeps recycled holders separate between the two modes.
     */
    override fun getItemViewType(position: Int): Int =
        if (vipMode) VIEW_TYPE_ALTERNATE else VIEW_TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenViewHolder {
        val layoutRes = R.layout.item_kid_brush
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return PenViewHolder(view)
    }

    override fun onBindViewHolder(holder: PenViewHolder, position: Int) {
        if (position < 0 || position >= pens.size) return
        val pen = pens[position]

        holder.descriptionView.visibility = View.GONE
        holder.vipView.visibility = View.GONE

        // Runs on every bind because the sizes depend on the current mode and orientation, and a
        // recycled holder may carry the other mode's values.
        applyItemLayout(holder, vipMode)

        holder.iconView.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.iconView.adjustViewBounds = false

        loadIcon(holder.iconView, pen)

        // The position is read when the tap happens, not when the item is bound, because diffs can
        // move items without rebinding them.
        holder.panel.setOnClickListener { handleClick(holder) }
    }

    // =========================================================================
    // Private Helpers
    // =========================================================================

    private fun loadIcon(iconView: ImageView, pen: PenBean) {
        try {
            // A "texture" pen is drawn from a tile bitmap keyed by its style, and any other pen
            // uses its icon resource id.
            if (pen.description == "texture") {
                val bmp = bitmapLoader.loadTileBitmapFallback(pen.style)
                if (bmp != null && !bmp.isRecycled) {
                    iconView.setImageBitmap(bmp)
                } else {
                    iconView.setImageResource(R.drawable.brush_demo_eraser)
                }
            } else {
                iconView.setImageResource(pen.icon)
            }
        } catch (_: Throwable) {
            iconView.setImageResource(R.drawable.brush_demo_eraser)
        }
    }

    private fun applyItemLayout(holder: PenViewHolder, isVipMode: Boolean) {
        val dm = context.resources.displayMetrics
        // Orientation is judged by comparing the screen's pixel width with its height.
        val landscape = dm.widthPixels > dm.heightPixels

        // The heights are 84 dp landscape and 88 dp portrait in VIP mode, and 76 dp and 82 dp
        // otherwise.
        val itemHeightDp = if (isVipMode) if (landscape) 84 else 88 else if (landscape) 76 else 82
        holder.panel.layoutParams = holder.panel.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = dpToPx(itemHeightDp)
        }
        holder.panel.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))

        (holder.iconContainer.layoutParams as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            weight = 0f
            holder.iconContainer.layoutParams = this
        }
        val wrapPad = dpToPx(if (isVipMode) 3 else 2)
        holder.iconContainer.setPadding(wrapPad, wrapPad, wrapPad, wrapPad)

        (holder.iconView.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.iconView.layoutParams = this
        }
        val iconPad = dpToPx(if (isVipMode) 2 else 1)
        holder.iconView.setPadding(iconPad, iconPad, iconPad, iconPad)
    }

    /**
     * The value is rounded to the nearest pixel: 82 dp at density 2.75 gives 225.5, plus 0.5 is
     * 226.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    private fun handleClick(holder: PenViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The position may be out of range right after the list shrinks, so a missing pen ends the
        // tap silently.
        val pen = pens.getOrNull(position) ?: return
        listener.onPenClick(pen, position)
    }

    override fun onViewRecycled(holder: PenViewHolder) {
        super.onViewRecycled(holder)
        // Drops the bitmap and the click handler so a recycled holder keeps neither the old pen's
        // image nor its tap action.
        holder.iconView.setImageDrawable(null)
        holder.panel.setOnClickListener(null)
    }

    // =========================================================================
    // DiffUtil Callback
    // =========================================================================

    private class PenDiffCallback(
        private val oldList: List<PenBean>,
        private val newList: List<PenBean>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Two pens count as the same item when their style and description match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.style == newItem.style && oldItem.description == newItem.description
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Covers all six PenBean fields, so a change in any of them rebinds the item.
            return oldItem.style == newItem.style && oldItem.icon == newItem.icon && oldItem.description == newItem.description && oldItem.vip == newItem.vip && oldItem.vipPassed == newItem.vipPassed && oldItem.clickCount == newItem.clickCount
        }
    }
}
