/*
 * Shows pens or textures, ticks one selected item and locks VIP entries for users who are not VIP.
 * setPens or setPensAndStyle must run first: it installs the list, creates checkStates and resets
 * selectIndex. Binding reads checkStates for the tick. Tapping an unlocked item calls select and
 * then reports the pen through PenCallBack. Tapping a locked item goes to onTextureSelected
 * instead. VIP status is read once and cached until resetVipCache.
 */
package fennelor.kidspaint.business.colorpaint.drawpen

import android.app.Activity
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jallalin.studio.pattern.PatternManager
import com.renriren.book.parent.ParentCenterPrefs

import fennelor.kidspaint.R
import fennelor.kidspaint.common.AnimationHelper
import fennelor.kidspaint.common.NullSafeClickEffectListener

/**
 * Pen Adapter
 */

class PenAdapter(
    val context: Activity,
    private val callBack: PenCallBack
) : RecyclerView.Adapter<PenAdapter.PenViewHolder>() {

  /**
   * Holds one flag per position for the ticked item. It is null until setPens or setPensAndStyle
   * creates it.
   */
  private var checkStates: SparseBooleanArray? = null
  /**
   * Cached VIP status; null means it has not yet been read from ParentCenterPrefs.
   */
  private var isVipUser: Boolean? = null

  /**
   * Position of the ticked item, or -1 when nothing is selected.
   */
  private var selectIndex = -1
  private var isScalePenIconNeeds = true
  /**
   * When true, rows use the color-pen layout, and isScalePenIconNeeds has no effect on inflation.
   */
  private var isModeColorNeed = false
  private var bitmapUtils: PatternManager = PatternManager(context)
  private var patterns: List<PenBean> = ArrayList()

  /**
   * Reads the preference only on first use. Later calls return the cached value until
   * resetVipCache sets it back to null.
   */
  private fun isVipUser(): Boolean {
    isVipUser?.let {
      return it
    } ?:run {
      val tempIsVipUser = ParentCenterPrefs.isVipUser(context.applicationContext)
      isVipUser = tempIsVipUser
      return tempIsVipUser
    }
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenViewHolder {
    var rootView: View? = null
    // The layout is chosen from the current flags, not from viewType. getItemViewType derives its
    // value from the same flags.
    if (isModeColorNeed) {
      rootView = LayoutInflater.from(context)
          .inflate(R.layout.melnevel_color_pen_item, parent, false)
    } else {
      rootView = LayoutInflater.from(context)
          .inflate(R.layout.melnevel_color_tupen_item, parent, false)

      // Without scaling, the icon in the tupen layout is resized to a square from its width using
      // the factor 8.5.
      if (!isScalePenIconNeeds) {
        val view = rootView!!.findViewById<View>(R.id.micon)
          AnimationHelper.resizeSquareFromWidth(view, 8.5f)
      }

    }
    return PenAdapter.PenViewHolder(rootView!!)
  }

  override fun onBindViewHolder(holder: PenViewHolder, i: Int) {

    // The first bind after a reset triggers the preference read.
    val isUserVip = isVipUser()


    holder.descriptionText.text = patterns[i].description

    // The description text is set, but it stays hidden in every row.
    holder.descriptionText.visibility = View.GONE


    // Texture entries show a bitmap loaded from style. Every other entry shows icon as an image
    // resource id.
    if (patterns[i].description == "texture") {
      holder.iconView.setImageBitmap(bitmapUtils.loadTileBitmapFallback(patterns[i].style))
    } else {
      holder.iconView.setImageResource(patterns[i].icon)
    }

    // DEFAULT CASE
    holder.lockLayout.visibility = View.GONE

    // The tick shows only on the checked position and never on a locked row. The lock shows only
    // when vip is 1, the user is not VIP and vipPassed is false. Example: vip 1, a non-VIP user
    // and vipPassed false give a visible lock and a hidden tick.
    if (patterns[i].vip == 1) {
      if (isUserVip) {
        if (!checkStates?.get(i)!!) {
          holder.okIcon.visibility = View.GONE
        } else {
          holder.okIcon.visibility = View.VISIBLE
        }
      } else {
        // NOT VIP USER
        holder.okIcon.visibility = View.GONE

        if (patterns[i].vipPassed) {
          if (!checkStates?.get(i)!!) {
            holder.okIcon.visibility = View.GONE
          } else {
            holder.okIcon.visibility = View.VISIBLE
          }
        } else {
          holder.lockLayout.visibility = View.VISIBLE
        }
      }
    } else {
      if (!checkStates?.get(i)!!) {
        holder.okIcon.visibility = View.GONE
      } else {
        holder.okIcon.visibility = View.VISIBLE
      }
    }

    holder.mainPanel.setOnClickListener(object :
        NullSafeClickEffectListener(context) {

      override fun onEffectClick(v: View) {
        // Tapping the item that is already selected does nothing, so select and the callback fire
        // only on a change.
        if (selectIndex == i) {
          return
        }
        // 如果是锁定状态 -->
        if (holder.lockLayout.visibility == View.VISIBLE) {
          // A locked item is not selected. The callback gets style for textures and icon
          // otherwise; a texture with style 5 and icon 9 passes resId 5.
          val resId = if (patterns[i].description == "texture") patterns[i].style else patterns[i].icon
          callBack?.let {
            // i was captured at bind time, so this check skips the callback if the list has since
            // been replaced by a shorter one.
            if (patterns.size > 0 && i < patterns.size) {
              it.onTextureSelected(patterns[i].description == "texture", resId, patterns[i].style)
            }
          }
        } else {
          // select runs before onPenSelected, so the tick has already moved when the callback
          // runs.
          this@PenAdapter.select(i)
          // Callback
          callBack?.let {
            if (patterns.size > 0 && i < patterns.size) {
              it.onPenSelected(patterns[i])
            }
          }
        }
      }
    })
  }

  override fun getItemCount(): Int = patterns.size

  /**
   * After this call the next bind rereads the VIP status and redraws the locks.
   */
  fun resetVipCache() {
    isVipUser = null
    notifyDataSetChanged()
  }


  /**
   * Unticks and redraws the old item before forgetting it. With no selection, only selectIndex is
   * reset.
   */
  fun clearSelection() {
    if (selectIndex > -1) {
      checkStates?.put(selectIndex, false)
      notifyItemChanged(selectIndex)
    }
    selectIndex = -1
  }

  /**
   * @param position  to check
   * */
  fun select(position: Int) {
    // Ticks the new position, then unticks the previous one. notifyDataSetChanged then rebinds
    // every row, so both ticks update.
    checkStates?.put(position, true)
    if (selectIndex > -1) {
      checkStates?.put(selectIndex, false)
      notifyItemChanged(selectIndex)
    }

    notifyDataSetChanged()
    selectIndex = position
  }

  /**
   * 设置画笔列表
   * */
  fun setPens(patternList: ArrayList<PenBean>, isScalePenIconNeeded: Boolean) {
    // isModeColorNeed is left as it was; only setPensAndStyle changes the layout mode.
    this.patterns = patternList
    isScalePenIconNeeds = isScalePenIconNeeded
    // A fresh array clears every check, and selectIndex is reset to no selection.
    checkStates = SparseBooleanArray(patternList.size)
    selectIndex = -1
    notifyDataSetChanged()
  }

  /**
   * 设置颜色模式
   * */
  fun setPensAndStyle(patternList: ArrayList<PenBean>, isModeColor: Boolean,isScalePenIconNeeded: Boolean) {
    // Performs the same reset as setPens and also switches between the color-pen and tupen
    // layouts.
    this.isModeColorNeed = isModeColor
    patterns = patternList
    checkStates = SparseBooleanArray(patternList.size)
    selectIndex = -1
    isScalePenIconNeeds = isScalePenIconNeeded
    notifyDataSetChanged()
  }

  class PenViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView){

    var descriptionText: TextView
    var vipText: TextView
    var iconView: ImageView
    var okIcon: ImageView

    var mainPanel: LinearLayout

    var lockLayout : LinearLayout

    init {
      descriptionText = rootView.findViewById<TextView>(R.id.mdescription)
      vipText = rootView.findViewById<TextView>(R.id.vipTextView)
      iconView = rootView.findViewById<ImageView>(R.id.micon)
      okIcon = rootView.findViewById<ImageView>(R.id.imgok)
      mainPanel = rootView.findViewById<LinearLayout>(R.id.main_panel)
      lockLayout = rootView.findViewById<LinearLayout>(R.id.lockLayout)
    }
  }

  interface PenCallBack{
    fun onPenSelected(pen: PenBean)

    fun onTextureSelected(isTexture: Boolean, resId: Int, style: Int)
  }

  override fun getItemId(position: Int)= position.toLong()

  /**
   * Returns 1 for the color-pen layout, 0 for the scaled tupen layout and 2 for the unscaled one,
   * so holders inflated under different flags go into separate pools.
   */
  override fun getItemViewType(position: Int): Int =
      if (isModeColorNeed) 1 else if (isScalePenIconNeeds) 0 else 2
}
