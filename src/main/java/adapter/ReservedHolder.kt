/*
 * Copies the pens given to setPenList and binds one per row: icon, a description hidden when
 * empty, and the lock tag. A tap on an unlocked row hands its pen to the listener given to the
 * constructor.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.SymmetryPenItemBinding
import fennelor.kidspaint.business.symmetry.drawpen.PenBean

/**
 * Pen grid of the symmetry pen picker (symmetry_pen_item rows). Locked pens show the VIP tag and
 * report no click.
 */
class ReservedHolder(
    private val context: Context,
    private val listener: OnPenClickListener,
) : RecyclerView.Adapter<ReservedHolder.PenViewHolder>() {

    interface OnPenClickListener {
        fun onPenClick(penBean: PenBean)
    }

    class PenViewHolder(val binding: SymmetryPenItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val pens = ArrayList<PenBean>()

    fun setPenList(list: ArrayList<PenBean>) {
        pens.clear()
        pens.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pens.size

    /**
     * RecyclerView uses this only with stable IDs turned on, and pens sharing a style would then
     * share an ID.
     */
    override fun getItemId(position: Int): Long = pens[position].style.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenViewHolder =
        PenViewHolder(SymmetryPenItemBinding.inflate(android.view.LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: PenViewHolder, position: Int) {
        val pen = pens[position]
        holder.binding.micon.setImageResource(pen.icon)
        holder.binding.mdescription.text = pen.description
        holder.binding.mdescription.visibility = if (pen.description.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.vipTextView.visibility = if (pen.locked) View.VISIBLE else View.GONE
        // The listener is set on each bind and captures this position's pen, so a recycled row
        // reports the pen it now shows. The lock is checked at tap time.
        holder.binding.mainPanel.setOnClickListener {
            if (!pen.locked) {
                listener.onPenClick(pen)
            }
        }
    }
}
