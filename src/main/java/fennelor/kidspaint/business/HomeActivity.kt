/*
 * Builds the home screen from home_activity_backup and gives each entry tile a click handler that
 * starts its activity by class. The same handlers also cover settings and exit. Every view is
 * looked up with a null-safe call, so a tile missing from the layout is skipped. onCreate also
 * asks MainRoute whether to show the older draw-dance entry, and it starts MainRoute's timing and
 * pay dialog. onResume, onDestroy and the back key hand off to MainRoute and
 * LegacyDrawDanceApkManager. Back and both exit buttons open the same exit dialog.
 */
package fennelor.kidspaint.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renriren.book.parent.ParentCenterActivity
import com.renriren.book.shelf.BookshelfActivity
import com.renriren.dance.DanceEntryClassesActivity
import com.renriren.draw.DrawEntryActivity
import com.renriren.melrevex.MelreVexEnterActivity
import com.renriren.story.plus.StoryPlusActivity
import com.renriren.story.letter.StoryLetterActivity
import com.renriren.story.parent.HomeStoryGrowthIconView
import com.renriren.story.parent.ParentStoryShelfDialog
import com.zentalor.ConnectActivity
import fennelor.kidspaint.Callback2
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.business.newsimpledraw.NSDMainActivity
import fennelor.kidspaint.business.recommend.LegacyDrawDanceApkManager
import fennelor.kidspaint.business.recommend.MoreGameActivity
import fennelor.kidspaint.business.setting.SettingActivity
import fennelor.kidspaint.common.BaseActivity

/**
 * 首页：各入口磁贴打开对应模块，设置、退出，以及 MainRoute 提供的计时/付费钩子。
 */
class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_backup)

        // 入口磁贴 -> 各模块的入口页（尚未在包内的模块按类名启动，缺失时提示稍后开放）。
        findViewById<View>(R.id.tdrawacademy)?.setOnClickListener {
            startActivity(Intent(this, DrawEntryActivity::class.java))
        }
        bindScreen(R.id.tdancepaint, MelreVexEnterActivity::class.java)
        bindScreen(R.id.tanimaldance, DanceEntryClassesActivity::class.java)
        bindScreen(R.id.tstoryplus, StoryPlusActivity::class.java)
        val openLetter = View.OnClickListener { startActivity(Intent(this, StoryLetterActivity::class.java)) }
        // Three views, the tile and the compact preview with its overlay, share one listener that
        // opens the letter screen.
        for (id in intArrayOf(R.id.tstoryletter, R.id.homeStoryLetterCompactPreview, R.id.homeStoryLetterClickOverlay)) findViewById<View>(id)?.setOnClickListener(openLetter)
        bindScreen(R.id.thuiben, BookshelfActivity::class.java)
        val openSimpleDraw = View.OnClickListener { startActivity(Intent(this, NSDMainActivity::class.java)) }
        findViewById<View>(R.id.tjianbihua)?.setOnClickListener(openSimpleDraw)
        findViewById<View>(R.id.mjianbi)?.setOnClickListener(openSimpleDraw)
        // This is the NSDMainActivity of the colorpaint.choose package, a different class from the
        // imported one that the simple-draw tiles open.
        bindScreen(R.id.tpaintcolor, fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity::class.java)
        bindScreen(R.id.tmoregame, MoreGameActivity::class.java)
        bindScreen(R.id.tmainshuxue, ConnectActivity::class.java)
        bindScreen(R.id.mcenter, ParentCenterActivity::class.java)
        // The growth icon's animation starts on creation and is not stopped anywhere in this
        // class; tapping the icon opens the story shelf dialog instead of an activity.
        findViewById<HomeStoryGrowthIconView>(R.id.mhomegrowth)?.startAnimation()
        findViewById<View>(R.id.mhomegrowth)?.setOnClickListener { ParentStoryShelfDialog.show(this) }

        val openSetting = View.OnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        findViewById<View>(R.id.tsetting)?.setOnClickListener(openSetting)
        findViewById<View>(R.id.msetting)?.setOnClickListener(openSetting)

        val exit = View.OnClickListener { showExitDialog() }
        findViewById<View>(R.id.texit)?.setOnClickListener(exit)
        findViewById<View>(R.id.mexit)?.setOnClickListener(exit)

        // 老会员（旧版绘画跳舞）才显示独立版入口。
        findViewById<View>(R.id.mDrawDanceLegacy)?.setOnClickListener { LegacyDrawDanceApkManager.openEntry(this) }
        // drawDanceLayout is made visible only when the check reports a member; otherwise it keeps
        // the visibility the layout gives it.
        MainRoute.checkLegacyDrawDanceMember(this, object : MainRoute.DanceMemberCallback {
            override fun onResult(isMember: Boolean) {
                if (isMember) findViewById<View>(R.id.drawDanceLayout)?.visibility = View.VISIBLE
            }
        })

        // Both MainRoute hooks start after all listeners are in place.
        MainRoute.checkTimeClick(this)
        MainRoute.payDialogInit(this)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen lets the pay dialog react, and lets a draw-dance install that
        // was waiting go on.
        MainRoute.payDialogResume(this)
        LegacyDrawDanceApkManager.resumePendingInstall(this)
    }

    override fun onDestroy() {
        // MainRoute and the legacy install manager let go of this activity before the framework
        // tears it down.
        MainRoute.payDialogFinish(this)
        LegacyDrawDanceApkManager.forgetActivity(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never finishes directly; it opens the same exit dialog as the exit buttons.
        showExitDialog()
    }

    private fun showExitDialog() {
        // On confirm, finishAffinity closes this activity together with the activities below it in
        // the task.
        MainRoute.exitDialog(this, "", Callback2 { finishAffinity() }, true)
    }

    /**
     * The handler is attached only when the view exists in the layout.
     */
    private fun bindScreen(viewId: Int, screen: Class<out Activity>) {
        findViewById<View>(viewId)?.setOnClickListener { startActivity(Intent(this, screen)) }
    }
}
