/*
 * Lists search keys as text items and tracks one selected key by its text, drawing the selected
 * item with a different background. setKeys and selectKey change the selection and redraw. A tap
 * on an unselected item selects it and redraws, then passes the tapped entry and position to the
 * listener and to StamperDialog. The searchMode flag, fixed at construction, picks which item
 * layout is inflated.
 */
package fennelor.kidspaint.business.melnevel.stamper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fennelor.kidspaint.R
import fennelor.kidspaint.common.AnimationHelper

class SearchKeysAdapter(
    val context: Context,
    private val searchMode: Boolean,
    private val keySelectListener : ((StamperKeys) -> Unit)?) : RecyclerView.Adapter<SearchKeysAdapter.SearchKeyViewHolder>() {

    /**
     * Compared against key text with null keys read as empty, so an empty selection matches any
     * entry whose key is null or empty.
     */
    private var selectedKey : String = ""

    val isSearchMode : Boolean
        get() = searchMode

    private var keys: List<StamperKeys> = ArrayList()

    fun selectKey(key: String) {
        if (selectedKey == key) return
        selectedKey = key
        notifyDataSetChanged()
    }

    // keeps the current selection if it is still in the list, otherwise selects the first key
    fun setKeys(list: ArrayList<StamperKeys>) {
        keys = list
        if (keys.isNotEmpty()) {
            for (keyWord in keys) {
                if ((keyWord.key?:"") == selectedKey) {
                    notifyDataSetChanged()
                    return
                }
            }
            // Example: if "b" is selected and the new keys are "x" and "y", no match is found, so
            // "x" becomes selected.
            selectedKey = keys[0].key?:""
        } else {
            selectedKey = ""
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = keys.size

    override fun onBindViewHolder(holder: SearchKeyViewHolder, position: Int) {
        val info = keys[position]
        holder.textView.text = info.key
        holder.textView.setBackgroundResource(if ((info.key?:"") == selectedKey) R.drawable.pay_background else R.drawable.btn_background_trans_30)
        holder.textView.setOnClickListener { onItemClicked(info,position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchKeyViewHolder {
        // Search mode inflates a layout whose mainView is resized by AnimationHelper with 15.0f.
        // Otherwise a different layout is used unchanged.
        if (searchMode) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.common_search_item, parent, false)
            val layout = itemView.findViewById<View>(R.id.mainView)
            AnimationHelper.resizeHeight(layout, 15.0f)
            return SearchKeyViewHolder(itemView)
        }
        else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.common_search_item_x, parent, false)
            return SearchKeyViewHolder(itemView)
        }
    }

    private fun onItemClicked(info: StamperKeys, position: Int, v: View) {
        // Tapping the item that is already selected returns early, so the listener is not called
        // again for the same key.
        if ((info.key?:"") == selectedKey) return
        selectedKey = info.key?:""
        notifyDataSetChanged()
        keySelectListener?.invoke(info)
        StamperDialog.setClickIndex(position)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    class SearchKeyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textView: TextView = view.findViewById(R.id.textView)
        val rootView: View = view
    }
}
