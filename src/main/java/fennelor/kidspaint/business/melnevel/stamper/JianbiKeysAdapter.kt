/*
 * Shows one button per StamperKeys entry, labelled with that entry's key text. setKeys replaces
 * the whole list and redraws, and tapping a button hands that entry to the optional listener.
 */
package fennelor.kidspaint.business.melnevel.stamper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import fennelor.kidspaint.R

class JianbiKeysAdapter(
    val context: Context,
    private val keySelectListener : ((StamperKeys) -> Unit)?) : RecyclerView.Adapter<JianbiKeysAdapter.JianbiKeyViewHolder>() {

    private var keys: List<StamperKeys> = ArrayList()

    /**
     * The list itself is kept, not a copy, so the caller's later changes to it appear at the next
     * redraw.
     */
    fun setKeys(list: ArrayList<StamperKeys>) {
        keys = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keys.size

    override fun onBindViewHolder(holder: JianbiKeyViewHolder, position: Int) {
        holder.button.text = keys[position].key
        holder.button.setOnClickListener { onItemClicked(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JianbiKeyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.common_item_jianbi, parent, false)
        return JianbiKeyViewHolder(itemView)
    }

    private fun onItemClicked(position: Int, v: View) {
        // With no listener a tap does nothing, and this adapter keeps no selected state.
        keySelectListener?.invoke(keys[position])
    }

    override fun getItemId(position: Int): Long = position.toLong()

    class JianbiKeyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var button: Button = view.findViewById(R.id.mbtn)
        val rootView: View = view
    }
}
