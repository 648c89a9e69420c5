/*
 * Shows a hint image over the activity's content view, anchored at the top centre and shifted by
 * the given margins. The builder collects settings, and show places the image: either the given
 * ImageView or a new one. A tap on the image removes it. Unless it is fixed, it also removes
 * itself after a delay, and it can slide sideways without stopping while shown.
 */
package fennelor.kidspaint.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 拖拽提示浮层：把提示图片放到 Activity 内容之上，点一下即消失；非固定的提示几秒后自动消失。
 */
object StoryView {

    class Builder {
        private var activity: Activity? = null
        private var offsetX = 0
        private var offsetY = 0
        private var fixed = false
        private var animated = false
        private var targetView: ImageView? = null
        private var imageRes = 0

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setOffsetX(x: Int) = apply { offsetX = x }
        fun setOffsetY(y: Int) = apply { offsetY = y }
        fun setFixed(fixed: Boolean) = apply { this.fixed = fixed }
        fun setAnimated(animated: Boolean) = apply { this.animated = animated }
        fun setTargetView(view: ImageView) = apply { targetView = view }
        fun setImageRes(res: Int) = apply { imageRes = res }

        fun show() {
            val act = activity ?: return
            // Without an activity or a content view, show does nothing.
            val content = act.findViewById<ViewGroup>(android.R.id.content) ?: return
            val hint = targetView ?: ImageView(act)
            if (imageRes != 0) hint.setImageResource(imageRes)
            (hint.parent as? ViewGroup)?.removeView(hint)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            )
            params.leftMargin = offsetX
            params.topMargin = offsetY
            content.addView(hint, params)
            // Shared by the tap and the timer. The parent check makes a second run do nothing.
            val remove = Runnable {
                hint.clearAnimation()
                (hint.parent as? ViewGroup)?.removeView(hint)
            }
            hint.setOnClickListener { remove.run() }
            if (animated) {
                // The image slides a quarter of the screen width to either side. On a 1080-pixel
                // screen, that is from -270 to +270 and back, over 1200 ms each way.
                val width = act.resources.displayMetrics.widthPixels / 4f
                val slide = TranslateAnimation(-width, width, 0f, 0f)
                slide.duration = 1200
                slide.repeatCount = Animation.INFINITE
                slide.repeatMode = Animation.REVERSE
                hint.startAnimation(slide)
            }
            if (!fixed) {
                hint.postDelayed(remove, HIDE_DELAY_MS)
            }
            hint.visibility = View.VISIBLE
        }
    }

    private const val HIDE_DELAY_MS = 4000L
}
