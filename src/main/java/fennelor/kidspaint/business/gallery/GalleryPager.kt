/*
 * A view pager whose adapter builds one image page per work from the pager's own copy of the list.
 * Pictures are loaded from disk through Glide with caching off, or replaced by a default picture
 * when the path is empty or missing. setItems replaces the list and forces every page to rebuild.
 */
package fennelor.kidspaint.business.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import fennelor.kidspaint.R
import java.io.File

/**
 * Pages through the works of one gallery type, one picture per page (activity_gallery_detail).
 */
class GalleryPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * The pager's own copy of the works, which only setItems changes.
     */
    private val items = ArrayList<GalleryBean>()

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int = items.size

        // Works because instantiateItem returns the page view itself as the key.
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        // Pages are rebuilt after a delete, so a removed work never stays on screen.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A new ImageView is built for each page, and destroyItem removes it from the
            // container again.
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            val path = items[position].path
            // An empty path or a file that no longer exists shows the default picture without
            // calling Glide.
            if (!path.isNullOrEmpty() && File(path).exists()) {
                // Both caches are off, so a work saved again at the same path is read fresh from
                // disk. The error image covers files that exist but fail to load.
                Glide.with(imageView).load(File(path))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.default_picture)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.default_picture)
            }
            // The page has to be added to the container and returned as the key, or
            // isViewFromObject finds no view for it.
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    init {
        adapter = pagerAdapter
    }

    fun setItems(beans: List<GalleryBean>) {
        // Copying means later changes to the caller's list do not reach the pager until setItems
        // runs again.
        items.clear()
        items.addAll(beans)
        // Since getItemPosition returns POSITION_NONE, this notification destroys and rebuilds
        // every page.
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Null when the list is empty or the current index is past its end.
     */
    fun currentBean(): GalleryBean? = items.getOrNull(currentItem)
}
