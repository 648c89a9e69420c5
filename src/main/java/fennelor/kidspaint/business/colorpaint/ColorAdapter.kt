/*
 * Binds a list of ColorsBean entries into paint_color_item swatches and passes a tapped entry to
 * the optional click listener. setColors replaces the list and rebinds every row.
 */
package fennelor.kidspaint.business.colorpaint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import fennelor.kidspaint.R

class ColorAdapter(
    val context: Context,
    private val clickListener: ((ColorsBean) -> Unit)?
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {


    /**
     * Stays empty until setColors is called, so no swatches show before then.
     */
    private var colors: List<ColorsBean> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val rootView = LayoutInflater.from(context)
                .inflate(R.layout.paint_color_item, parent, false)
        return ColorAdapter.ColorViewHolder(rootView)
    }


    override fun onBindViewHolder(holder: ColorViewHolder, i: Int) {
        // The listener captures position i at bind time. When clickListener is null, taps do
        // nothing.
        holder.rootView.setOnClickListener {
            this.clickListener?.invoke(colors[i])
        }
        // the color value is stored in the id field
        holder.colorButton.setBackgroundColor(colors[i].id)
    }

    fun setColors(list: ArrayList<ColorsBean>) {
        // The passed list itself is kept, so later changes to it show only after another notify
        // call.
        this.colors = list
        notifyDataSetChanged()
    }

    class ColorViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        var colorButton: ImageView

        init {
            colorButton = rootView.findViewById(R.id.color_btn)
        }

    }

    override fun getItemCount() = this.colors.size

    override fun getItemId(position: Int)= position.toLong()

}
