package fennelor.kidspaint.business

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.renriren.draw.DrawEntryActivity
import com.renriren.story.letter.StoryLetterActivity
import fennelor.kidspaint.Callback2
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.business.setting.SettingActivity
import fennelor.kidspaint.common.BaseActivity

/**
 * 首页：各入口磁贴打开对应模块，设置、退出，以及 MainRoute 提供的计时/付费钩子。
 */
class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_backup)

        // 入口磁贴 -> 各模块的入口页（按类名启动，模块不在包内时提示稍后开放）。
        findViewById<View>(R.id.tdrawacademy)?.setOnClickListener {
            startActivity(Intent(this, DrawEntryActivity::class.java))
        }
        bindEntry(R.id.tdancepaint, "com.renriren.melrevex.MelreVexEnterActivity")
        bindEntry(R.id.tanimaldance, "com.renriren.dance.DanceEntryClassesActivity")
        bindEntry(R.id.tstoryplus, "com.renriren.story.plus.StoryPlusActivity")
        val openLetter = View.OnClickListener { startActivity(Intent(this, StoryLetterActivity::class.java)) }
        for (id in intArrayOf(R.id.tstoryletter, R.id.homeStoryLetterCompactPreview, R.id.homeStoryLetterClickOverlay)) findViewById<View>(id)?.setOnClickListener(openLetter)
        bindEntry(R.id.thuiben, "com.renriren.book.shelf.BookshelfActivity")
        bindEntry(R.id.tjianbihua, "fennelor.kidspaint.business.newsimpledraw.NSDMainActivity")
        bindEntry(R.id.mjianbi, "fennelor.kidspaint.business.newsimpledraw.NSDMainActivity")
        bindEntry(R.id.tpaintcolor, "fennelor.kidspaint.business.colorpaint.choose.NSDMainActivity")
        bindEntry(R.id.tmoregame, "fennelor.kidspaint.business.recommend.MoreGameActivity")
        bindEntry(R.id.mcenter, "com.renriren.book.parent.ParentCenterActivity")

        val openSetting = View.OnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        findViewById<View>(R.id.tsetting)?.setOnClickListener(openSetting)
        findViewById<View>(R.id.msetting)?.setOnClickListener(openSetting)

        val exit = View.OnClickListener { showExitDialog() }
        findViewById<View>(R.id.texit)?.setOnClickListener(exit)
        findViewById<View>(R.id.mexit)?.setOnClickListener(exit)

        MainRoute.checkTimeClick(this)
        MainRoute.payDialogInit(this)
    }

    override fun onResume() {
        super.onResume()
        MainRoute.payDialogResume(this)
    }

    override fun onDestroy() {
        MainRoute.payDialogFinish(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        MainRoute.exitDialog(this, "", Callback2 { finishAffinity() }, true)
    }

    private fun bindEntry(viewId: Int, className: String) {
        findViewById<View>(viewId)?.setOnClickListener { openEntry(className) }
    }

    private fun openEntry(className: String) {
        val present = try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        if (!present) {
            Toast.makeText(this, "即将开放，敬请期待", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(Intent().setClassName(this, className))
    }
}
