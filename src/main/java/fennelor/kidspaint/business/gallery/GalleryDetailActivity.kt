/*
 * Pages through the saved works of one gallery type and lets the user edit, share or delete the
 * current one. The list is loaded by type at start and handed to the pager. A delete removes the
 * file and the list entry, refreshes the pager and marks the gallery as changed. Every close that
 * goes through finish sends that flag back as the result.
 */
package fennelor.kidspaint.business.gallery

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.ActivityGalleryDetailBinding
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.common.NullSafeClickEffectListener
import fennelor.kidspaint.share.ShareHelper
import java.io.File

/**
 * One work of a gallery type at a time, started by GalleryMainActivity with the type
 * (TYPE_EXTRA_KEY) and the position to show (POSITION_EXTRA_KEY). It answers RESULT_OK with
 * "extra_gallery_changed" true once a work was deleted, so the list reloads.
 */
class GalleryDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityGalleryDetailBinding
    /**
     * The activity's own list. The pager copies it on each setItems, so after any change here
     * setItems has to run again.
     */
    private var beans = ArrayList<GalleryBean>()
    private var galleryChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Type 2 is used when the intent carries no type.
        val drawType = intent.getIntExtra(GalleryMainActivity.TYPE_EXTRA_KEY, 2)
        beans = GalleryMainActivity.loadGalleryBeans(drawType)
        binding.galleryPager.setItems(beans)
        val position = intent.getIntExtra(GalleryMainActivity.POSITION_EXTRA_KEY, 0)
        // The requested position is clamped to the list: 5 with three works shows index 2, and an
        // empty list uses 0.
        binding.galleryPager.setCurrentItem(position.coerceIn(0, maxOf(beans.size - 1, 0)), false)
        binding.galleryPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePageIndex()
            }
        })
        updatePageIndex()

        binding.backImageView.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                finish()
            }
        })
        binding.editLayout.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                // With no current work, for example an empty list, the tap does nothing.
                val bean = binding.galleryPager.currentBean() ?: return
                GalleryMainActivity.openGalleryBean(bean, this@GalleryDetailActivity)
            }
        })
        binding.shareLayout.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                val path = binding.galleryPager.currentBean()?.path ?: return
                // decodeFile returns null for a missing or unreadable file, and then nothing is
                // shared.
                val bitmap = BitmapFactory.decodeFile(path) ?: return
                ShareHelper.showPreview(this@GalleryDetailActivity, bitmap, null, null)
            }
        })
        binding.deleteLayout.setOnClickListener(object : NullSafeClickEffectListener(this) {
            override fun onEffectClick(effectView: View) {
                deleteCurrent()
            }
        })
    }

    private fun deleteCurrent() {
        val index = binding.galleryPager.currentItem
        // getOrNull returns null for an empty list or a stale index, and then nothing is deleted.
        val bean = beans.getOrNull(index) ?: return
        // The result of delete is ignored; the entry leaves the list whether or not the file went
        // away.
        bean.path?.let { File(it).delete() }
        beans.removeAt(index)
        galleryChanged = true
        // Removing the last work closes the screen, and finish still reports the change.
        if (beans.isEmpty()) {
            finish()
            return
        }
        // Passes the shortened list back to the pager, which rebuilds every page.
        binding.galleryPager.setItems(beans)
        // The same index now shows the next work. If the last one was deleted it steps back:
        // deleting index 2 of three works shows index 1.
        binding.galleryPager.setCurrentItem(minOf(index, beans.size - 1), false)
        updatePageIndex()
    }

    private fun updatePageIndex() {
        // The shown index is one-based, for example 2/5 for the second of five works.
        binding.pageIndexText.text =
            if (beans.isEmpty()) "0/0" else "${binding.galleryPager.currentItem + 1}/${beans.size}"
    }

    override fun finish() {
        // Because the result is set here rather than at delete time, every close that goes through
        // finish carries the flag, even when nothing changed.
        setResult(RESULT_OK, Intent().putExtra("extra_gallery_changed", galleryChanged))
        super.finish()
    }
}
