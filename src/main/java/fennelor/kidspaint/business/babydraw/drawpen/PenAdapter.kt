/*
 * Lists drawing pens in a RecyclerView and, on a tap, sets the pen style on DrawActivity before
 * passing the tapped PenBean to an optional listener. setPens swaps the whole list and rebinds
 * every row. Each row shows the pen's description and icon and always hides the vip label.
 */
package fennelor.kidspaint.business.babydraw.drawpen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fennelor.kidspaint.R
import fennelor.kidspaint.business.babydraw.DrawActivity
import fennelor.kidspaint.business.melnevel.drawpen.PenBean

public class PenAdapter(val context:Context, private val listener:((penBean: PenBean) -> Unit)?):RecyclerView.Adapter<PenAdapter.PenViewHolder>() {

    private var pens:List<PenBean> = ArrayList();

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.melnevel_pen_item_x, parent, false) as View;
        var viewHolder:PenViewHolder = PenViewHolder(inflate)
        return viewHolder;

    }



    /**
     * Resource id 0 clears all compound drawables; otherwise the drawable goes on the right.
     * setBounds is needed because setCompoundDrawables draws nothing without bounds.
     */
    private fun setIconDrawable(textView: TextView, resourseId: Int) {
        if (resourseId == 0) {
            textView.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = context.resources.getDrawable(resourseId)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
        }
    }

    override fun onBindViewHolder(holder: PenViewHolder, position: Int) {

        holder.description.text = pens[position].description

        // Pens described as texture get no icon set here, so their ImageView keeps whatever image
        // it already shows.
        if (!pens[position].description.equals("texture")) {
            holder.icon.setImageResource(pens[position].icon)
        }

        holder.vipTextView.visibility = View.GONE

        // position is the one captured at bind time; setPens triggers a full rebind, so the
        // closure sees indexes into the new list.
        holder.mainPanel.setOnClickListener {
            // With realBitmap 0 the style comes from the pen type. Otherwise description must hold
            // a number: description 3 selects style 3, and non-numeric text makes parseInt throw
            // NumberFormatException.
            if (pens[position].realBitmap == 0) {
                DrawActivity.selectPenStyle(pens[position].type.styleType, pens[position].clickCount)
            } else {
                DrawActivity.selectPenStyle(Integer.parseInt(pens[position].description), pens[position].clickCount)
            }

            if (listener != null && pens.size > 0 && position < pens.size) {
                listener.invoke(pens[position])
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return pens.size
    }

    fun setPens(newPens: ArrayList<PenBean>) {
        pens = newPens
        notifyDataSetChanged()
    }

    class PenViewHolder(val view:View):RecyclerView.ViewHolder(view) {
        var description:TextView;
        var vipTextView:TextView;
        var icon:ImageView;
        var mainPanel:LinearLayout;

        init {
            description = view.findViewById<View>(R.id.mdescription) as TextView
            vipTextView = view.findViewById<View>(R.id.vipTextView) as TextView
            icon = view.findViewById<View>(R.id.micon) as ImageView
            mainPanel = view.findViewById<View>(R.id.main_panel) as LinearLayout
        }
    }
}
