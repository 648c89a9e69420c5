/*
 * Sends each ad request to an AdRouteDispatcher only after channel policy, VIP, ad-removal and
 * ad-block checks pass. showTopBanner also adds a tagged 320x50 dp frame to the activity's content
 * FrameLayout, making room for it with extra top padding, and passes the frame to showBanner. The
 * frame remembers the padding and clipping it replaced, so removeBanner can undo the layout
 * change.
 */
package fennelor.kidspaint.business.common.ad.v3

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdBlockChecker
import channel.ChannelPolicy
import com.renriren.book.parent.ParentCenterPrefs
import fennelor.kidspaint.business.common.ad.AdProvider
import fennelor.kidspaint.business.common.ad.AdRemoval
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider as AdLoader

class TopBannerAd(
    private val dispatcher: AdRouteDispatcher
) : AdProvider {

    private companion object {
        /**
         * Lets a later call find the attached frame, so repeated calls reuse it instead of
         * stacking frames.
         */
        const val TOP_BANNER_TAG = "fennelor.kidspaint.ads.top_banner_320x50"
    }

    override fun showTopBanner(activity: Activity): Boolean {
        // View changes must run on the main thread; calls from other threads return false without
        // touching the layout.
        if (Looper.myLooper() != Looper.getMainLooper()) return false
        if (activity.isFinishing || activity.isDestroyed) return false

        val root = activity.findViewById<FrameLayout?>(android.R.id.content) ?: return false
        val existing = root.findViewWithTag<BannerFrame>(TOP_BANNER_TAG)
        // If banners are no longer allowed, a frame left by an earlier call is removed and the
        // padding restored.
        if (!isBannerAllowed(activity)) {
            if (existing != null && existing.parent === root) {
                removeBanner(root, existing)
            }
            return false
        }
        if (existing != null && existing.parent === root) return true

        val widthPx = activity.dpToPx(320)
        val heightPx = activity.dpToPx(50)
        // A width of 0 means the root is not laid out yet, so the check is skipped; a laid-out
        // root narrower than 320 dp gets no banner.
        if (root.width > 0 && root.width < widthPx) {
            return false
        }

        val bannerFrame = BannerFrame(
            context = activity,
            topInset = root.paddingTop,
            originalClipToPadding = root.clipToPadding
        ).apply {
            tag = TOP_BANNER_TAG
        }
        root.clipToPadding = false
        // Push the content down to make room for the banner above it
        root.setPadding(
            root.paddingLeft,
            root.paddingTop + heightPx,
            root.paddingRight,
            root.paddingBottom
        )
        root.addView(
            bannerFrame,
            FrameLayout.LayoutParams(widthPx, heightPx, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        )
        // FrameLayout places the TOP child below the enlarged padding; moving it up by its height
        // puts it in the freed strip, which is why clipToPadding was turned off.
        bannerFrame.translationY = -heightPx.toFloat()

        // Both a thrown runtime failure and a false result undo the frame and padding, so a failed
        // show does not leave the content pushed down.
        val shown = try {
            showBanner(activity, bannerFrame)
        } catch (t: RuntimeException) {
            removeBanner(root, bannerFrame)
            throw t
        }
        if (!shown) {
            removeBanner(root, bannerFrame)
        }
        return shown
    }

    override fun show(activity: Activity, force: Boolean) {
        if (!isFullScreenAllowed(activity)) return
        dispatcher.showCover(activity, force)
    }

    override fun prepareInterstitial(activity: Activity) {
        if (!isFullScreenAllowed(activity)) return
        dispatcher.prepareInterstitial(activity)
    }

    override fun showBanner(activity: Activity, container: ViewGroup?): Boolean {
        if (!isBannerAllowed(activity)) return false
        return dispatcher.showBanner(activity, container)
    }

    override fun showWithCallback(
        activity: Activity,
        force: Boolean,
        callback: AdLoader.AdLoadCallback?
    ) {
        if (!isFullScreenAllowed(activity)) {
            // Unlike show and prepareInterstitial, this path reports the refusal to the callback.
            callback?.onFailure("full screen ad disabled by channel policy")
            return
        }
        dispatcher.showCoverWithCallback(activity, force, callback)
    }

    private fun isBannerAllowed(activity: Activity?): Boolean {
        if (activity == null) return false
        if (!ChannelPolicy.isBannerEnabled()) return false
        return isChannelAllowed(activity)
    }

    private fun isFullScreenAllowed(activity: Activity?): Boolean {
        if (activity == null) return false
        if (!ChannelPolicy.isFullScreenEnabled()) return false
        return isChannelAllowed(activity)
    }

    /**
     * Checks stop at the first refusal, so AdBlockChecker is created only for users who are
     * neither VIP nor ad-free.
     */
    private fun isChannelAllowed(activity: Activity): Boolean {
        if (ParentCenterPrefs.isVipUser(activity)) return false
        if (AdRemoval.isAdFree(activity)) return false
        if (!AdBlockChecker(activity).isAdAllowed()) return false
        return true
    }

    private fun Activity.dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Rounds to nearest: at density 2.75, 320 dp is 880.5, giving 880 px, and 50 dp gives 138
        // px.
        return (dp * density + 0.5f).toInt()
    }

    private fun removeBanner(root: FrameLayout, banner: BannerFrame) {
        if (banner.parent === root) {
            root.removeView(banner)
        }
        // Padding goes back to the stored inset rather than subtracting the height, so it works
        // even when the frame is already detached.
        root.setPadding(
            root.paddingLeft,
            banner.topInset,
            root.paddingRight,
            root.paddingBottom
        )
        root.clipToPadding = banner.originalClipToPadding
    }

    private class BannerFrame(
        context: Context,
        val topInset: Int,
        val originalClipToPadding: Boolean
    ) : FrameLayout(context)
}
