/*
 * Adapter that lists PenBean items and turns a row tap into a recorded pen selection. Binding
 * fills each row with the description and an icon, hides the badge, and attaches a click handler.
 * A tap shrinks the panel, and when that animation ends it restores the scale, records the use,
 * updates the stored click count, and then notifies the listener. submitList swaps in a new list
 * and redraws every row.
 */
package app.melnevel.penlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallalin.studio.pattern.PatternManager
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.PenUseCounter
import fennelor.kidspaint.business.common.PenUseRecorder
import fennelor.kidspaint.business.melnevel.MelneVelActivity
import fennelor.kidspaint.business.melnevel.drawpen.PenBean

class PenAdapter(
    val context: Context,
    private val callBack: PenClickListener
) : RecyclerView.Adapter<PenAdapter.PenViewHolder>() {

    private val textureLoader = PatternManager(context)

    /**
     * Starts empty, so the list shows no rows until submitList is first called; after that it
     * always holds the caller's list.
     */
    private var pens: List<PenBean> = ArrayList()

    class PenViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var descriptionView: TextView = itemView.findViewById(R.id.mdescription)
        var vipBadge: TextView = itemView.findViewById(R.id.vipTextView)
        var iconView: ImageView = itemView.findViewById(R.id.micon)
        var panel: LinearLayout = itemView.findViewById(R.id.main_panel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.melnevel_pen_item, parent, false)
        return PenViewHolder(view)
    }

    override fun getItemCount(): Int = pens.size

    /**
     * The ID comes from the pen's resolved style type, not its position, so two pens that resolve
     * to the same type share an ID.
     */
    override fun getItemId(position: Int): Long = PenUseCounter.resolveStyleType(pens[position]).toLong()

    override fun onBindViewHolder(holder: PenViewHolder, position: Int) {
        val pen = pens[position]
        holder.descriptionView.text = pen.description
        holder.iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.iconView.adjustViewBounds = false
        // Only the exact description "texture" loads a generated tile bitmap from the pen's style;
        // every other pen uses its drawable resource.
        if (pen.description == "texture") {
            holder.iconView.setImageBitmap(textureLoader.loadTileBitmapFallback(pen.style))
        } else {
            holder.iconView.setImageResource(pen.icon)
        }
        holder.vipBadge.visibility = View.GONE

        // Each bind replaces the handler, so a tap always acts on the pen bound most recently.
        holder.panel.setOnClickListener { 
            animatePress(holder, pen)
        }
    }

    fun submitList(list: List<PenBean>) {
        pens = list
        notifyDataSetChanged()
    }

    /**
     * The panel scales to 94% over 70 ms, and selection runs only from the end action, so the
     * listener fires after the press animation completes.
     */
    private fun animatePress(holder: PenViewHolder, pen: PenBean) {
        holder.panel.animate()
            .scaleX(0.94f)
            .scaleY(0.94f)
            .setDuration(70)
            .withEndAction {
                releasePress(holder, pen)
            }
            .start()
    }

    private fun releasePress(holder: PenViewHolder, pen: PenBean) {
        holder.panel.animate().scaleX(1f).scaleY(1f).setDuration(90).start()
        
        // The same resolved type is the key for the recorder, the counter and the activity's click
        // count.
        val bid = PenUseCounter.resolveStyleType(pen)
        PenUseRecorder.recordPenUse(context, bid)
        
        // If anything in the MelneVelActivity setting calls throws, the count is incremented from
        // 0 and the result is not stored.
        try {
            val currentCount = MelneVelActivity.getClickCount(bid)
            MelneVelActivity.saveClickCount(bid, PenUseCounter.incrementUseCount(context, bid, currentCount))
        } catch (e: Throwable) {
            PenUseCounter.incrementUseCount(context, bid, 0)
        }
        
        // Runs even when the count update failed, so selection does not depend on the counting
        // succeeding.
        callBack.onPenSelected(pen)
    }

    interface PenClickListener {
        fun onPenSelected(pen: PenBean)
    }
}
