/*
 * Shows search keys as tappable rows and highlights the one equal to selectedKey, treating a null
 * key as "". Tapping another key selects it, redraws all rows, calls clickListener and then
 * reports the position to JianbiDialog. selectKey changes the highlight without a callback.
 * setKeys keeps the current selection when it survives the new list.
 */
package fennelor.kidspaint.business.jianbi

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fennelor.kidspaint.R
import fennelor.kidspaint.common.AnimationHelper
import fennelor.kidspaint.common.ClickEffectListener

class JianbiSearchAdapter(val activity: Activity,
                          private val clickListener:((JianbiSearchKeys) -> Unit)?): RecyclerView.Adapter<JianbiSearchAdapter.SearchViewHolder>() {
    private var keys : List<JianbiSearchKeys> = ArrayList()
    /**
     * Holds the highlighted key text rather than a position, so the highlight follows the key when
     * the list changes.
     */
    private var selectedKey = ""
    class SearchViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView) {
        var textView: TextView

        init {
            textView = rootView.findViewById<View>(R.id.textView) as TextView
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val itemKey = keys[position]
        holder.textView.text = itemKey.key
        holder.textView.setBackgroundResource(if((itemKey.key ?: "") == selectedKey) R.drawable.pay_background else R.drawable.btn_background_trans_30)
        holder.textView.setOnClickListener(object : ClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
                val key = itemKey.key ?: ""
                // Tapping the key that is already selected does nothing, so the listener never
                // fires twice for the same key.
                if (key == selectedKey)
                    return
                selectedKey = key
                notifyDataSetChanged()
                clickListener?.invoke(itemKey)
                JianbiDialog.setClickIndex(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.common_search_item, parent, false)
        AnimationHelper.resizeHeight(view.findViewById(R.id.mainView), 15f)
        return SearchViewHolder(view)
    }

    /**
     * Changes the highlight without invoking clickListener or JianbiDialog, and skips the redraw
     * when nothing changes.
     */
    fun selectKey(key: String) {
        if (selectedKey == key)
            return
        selectedKey = key
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return keys.size
    }

    /**
     * With "dog" selected, the keys ["cat","dog"] keep "dog", while ["cat","fox"] switch the
     * selection to "cat". An empty list clears it to "".
     */
    fun setKeys(list: ArrayList<JianbiSearchKeys>){
        keys = list
        if(keys.isNotEmpty()) {
            for(item in keys){
                val key = item.key ?: ""
                if(key == selectedKey) {
                    notifyDataSetChanged()
                    return
                }
            }
            selectedKey = keys[0].key ?: ""
        }
        else {
            selectedKey = ""
        }
        notifyDataSetChanged()
    }
}
