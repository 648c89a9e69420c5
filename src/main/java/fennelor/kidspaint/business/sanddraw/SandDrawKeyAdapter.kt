/*
 * Binds SandDrawKeyItem entries into grid cells that show each item's aux text and an image loaded
 * by Glide from its bk URL. setItems replaces the list and refreshes all rows. A tap on a cell's
 * panel hands that item to the KeyClickListener given at construction.
 */
package fennelor.kidspaint.business.sanddraw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.R
import fennelor.kidspaint.foundation.networkdata.model.SandDrawKeyItem

class SandDrawKeyAdapter(val context: Context, private val callBack: KeyClickListener) :
    RecyclerView.Adapter<SandDrawKeyAdapter.KeyViewHolder>() {
    interface KeyClickListener {
        fun onKeyClick(item: SandDrawKeyItem)
    }

    /**
     * Stays empty until setItems is called, so the grid starts with no rows.
     */
    private var items: List<SandDrawKeyItem> = ArrayList()

    class KeyViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var descriptionView: TextView
        var iconView: ImageView
        var panelView: LinearLayout

        init {
            this.descriptionView = rootView.findViewById(R.id.mdescription) as TextView
            this.iconView = rootView.findViewById(R.id.micon) as ImageView
            this.panelView = rootView.findViewById(R.id.main_panel) as LinearLayout
        }
    }

    private fun onItemClick(position: Int, view: View) {
        // The position is the one captured at bind time and is used directly as an index into
        // items.
        this.callBack.onKeyClick(items[position])
    }

    override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
        holder.descriptionView.text = items[position].aux
        val url = items[position].bk
        // Glide is given the application context, so the load follows the app's lifecycle rather
        // than the hosting activity's.
        Glide.with(KidsApplication.getAppContext()).load(url).into(holder.iconView)
        holder.panelView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.sanddraw_bk_item, parent, false)
        return KeyViewHolder(view)
    }

    /**
     * Stores the caller's list itself and redraws every row, since no per-item change is computed.
     */
    fun setItems(list:ArrayList<SandDrawKeyItem>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size

    }
    /**
     * Ids equal positions, matching setHasStableIds(true) in the dialog.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
