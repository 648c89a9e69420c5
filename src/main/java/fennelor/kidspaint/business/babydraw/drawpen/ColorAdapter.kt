/*
 * Feeds a RecyclerView with colour swatches, tracks one selected swatch and reports picks through
 * ColorSelectListener. setColors replaces the list, chooses the item layout and resets the
 * selection. checkedStates holds the check mark for each position and selectedPosition holds the
 * current pick, so the two must change together. Clicks go through selectPosition, which sets the
 * new mark, clears the old one and refreshes rows before the listener receives the chosen
 * ColorsBean.
 */
package fennelor.kidspaint.business.babydraw.drawpen

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import fennelor.kidspaint.R
import fennelor.kidspaint.business.colorpaint.ColorsBean
import fennelor.kidspaint.common.NullSafeClickEffectListener

class ColorAdapter(val activity: Activity, private val listener: ColorSelectListener):RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    interface ColorSelectListener{
        fun onColorSelected(color: ColorsBean)
    }

    /**
     * Null until setColors runs. onBindViewHolder dereferences it with !!, and no row binds before
     * then because colors starts empty.
     */
    private var checkedStates: SparseBooleanArray? = null
    private var selectedPosition = -1
    private var colors: List<ColorsBean> = ArrayList()
    private var horizontal = false
    private var showBorder:Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflate: View
        // horizontal is read only when a holder is created, so rebound holders created before a
        // setColors call keep their earlier layout.
        if (horizontal) {
            inflate = LayoutInflater.from(activity).inflate(R.layout.paint_color_item_h, parent, false)
        } else {
            inflate = LayoutInflater.from(activity).inflate(R.layout.paint_color_item_x, parent, false)
        }
        return ColorViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.view.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                //重复点击当前选中的颜色时不处理，位置0除外
                if (selectedPosition == position && position > 0) {
                    return
                }

                selectPosition(position)

                if (listener != null) {
                    if (colors.size > 0 && position < colors.size) {
                        listener.onColorSelected(colors[position])
                    }
                }
            }

        })

        holder.colorButton.setBackgroundColor(Color.WHITE)

        // A null or empty colorName means id is a colour int; otherwise id is a drawable resource
        // id.
        if (colors[position].colorName.isNullOrEmpty()) {
            holder.colorButton.setBackgroundColor(colors[position].id)
        } else {
            holder.colorButton.setBackgroundResource(colors[position].id)
        }

        // SparseBooleanArray returns false for positions never written, so rows that were never
        // selected hide the check icon.
        if (checkedStates!![position] == true) {
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Does not call the listener, so a programmatic selection changes only the check marks.
     * notifyDataSetChanged rebinds every row so the new mark shows.
     */
    fun selectPosition(position: Int) {

        checkedStates?.put(position, true)

        if (selectedPosition > -1) {
            checkedStates?.put(selectedPosition, false)
            notifyItemChanged(selectedPosition)
        }

        notifyDataSetChanged()

        selectedPosition = position

    }

    /**
     * Resets selectedPosition to -1, so the next click on any position, including the previously
     * selected one, reaches the listener.
     */
    fun clearSelection() {
        if (selectedPosition > -1) {
            checkedStates?.put(selectedPosition, false)
            notifyItemChanged(selectedPosition)
        }

        selectedPosition = -1
    }

    fun setColors(colors: ArrayList<ColorsBean>, horizontal: Boolean, showBorder: Boolean) {
        this.horizontal = horizontal
        this.colors = colors
        // Each new list starts with no checked marks. selectedPosition is reset as well.
        checkedStates = SparseBooleanArray(colors.size)
        selectedPosition = -1
        this.showBorder = showBorder
        notifyDataSetChanged()
    }


    class ColorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var checkIcon: ImageView
        var colorButton: ImageView

        init {
            checkIcon = view.findViewById<View>(R.id.imgok) as ImageView
            colorButton = view.findViewById<View>(R.id.color_btn) as ImageView
        }
    }
}
