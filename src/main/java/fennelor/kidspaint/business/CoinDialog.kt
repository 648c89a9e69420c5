/*
 * Shows a coin dialog where coins are earned through a daily sign-in and sharing, and spent to
 * unlock pens (50), remove ads once (50) or play the dance mode once (150). initViews reads the
 * balance and daily flags from MainRoute once, then sets labels and grays out what is done or
 * unaffordable. Each spend button re-reads the balance when clicked and opens a confirm
 * AlertDialog. Its positive listener calls one of the purchase methods, which deducts coins, sets
 * a flag and dismisses.
 */
package fennelor.kidspaint.business

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fennelor.kidspaint.KidsApplication
import fennelor.kidspaint.MainRoute
import fennelor.kidspaint.R
import fennelor.kidspaint.business.common.BaseDialog
import fennelor.kidspaint.business.common.WeChatShare
import fennelor.kidspaint.business.common.ad.AdRemoval
import fennelor.kidspaint.business.pay.PayManager
import fennelor.kidspaint.common.AnimationHelper
import fennelor.kidspaint.common.NullSafeClickEffectListener

/**
 * activity supplies the MainRoute storage context, toasts, colors and the navigation target.
 */
class CoinDialog(val activity: Activity, theme: Int) : BaseDialog(activity, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are built once here, so anything shown reflects state at creation time.
        initViews()
    }

    fun initViews() {
        val contentView = layoutInflater.inflate(R.layout.home_coin_dialog, null).also {
            setContentView(it)
        }
        AnimationHelper.resizeByScreenRatio(contentView.findViewById<View>(R.id.mainView), 1f, 1.3f)
        AnimationHelper.resizeSquareFromWidth(contentView.findViewById<View>(R.id.cancel), 7f)
        // This value drives the balance text and the gray styles. Click handlers read the balance
        // again rather than using this snapshot.
        val coinCount = MainRoute.getCoinCount(activity)
        contentView.findViewById<TextView>(R.id.mycoin).setText("我的资产:" + coinCount + "个金币")

        val qiandaoBtn = contentView.findViewById<Button>(R.id.qiandaoBtn)
        val shareBtn = contentView.findViewById<Button>(R.id.shareBtn)
        val vedioplayBtn = contentView.findViewById<Button>(R.id.vedioplayBtn)
        val rmadBtn = contentView.findViewById<Button>(R.id.rmadBtn)
        val penBtn = contentView.findViewById<Button>(R.id.penBtn)
        val danceplayBtn = contentView.findViewById<Button>(R.id.danceplayBtn)

        // Once signed in, the button is styled gray but stays clickable; its listener then shows a
        // toast instead of paying.
        if (MainRoute.getQianDaoFlag(activity)) {
            qiandaoBtn.setText("今日已签到 +10个金币")
            qiandaoBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            qiandaoBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        } else {
            qiandaoBtn.setText("今日签到 +10个金币")
        }

        // There is no else branch, so when the flag is false the label comes from the layout.
        if (MainRoute.getVedioFlag(activity)) {
            vedioplayBtn.setText("今日已激励 +10个金币")
            vedioplayBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            vedioplayBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        }

        // Only the label and style depend on this flag; the share click handler below does not
        // read it.
        if (MainRoute.getShareFlag(activity)) {
            shareBtn.setText("今日已发表 +10个金币")
            shareBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            shareBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        } else {
            shareBtn.setText("发表应用 +10个金币")
        }

        // Hiding the pen button after unlocking stops the unlock being bought twice from this
        // dialog.
        if (MainRoute.getPenReleaseFlag(activity)) {
            penBtn.setVisibility(View.GONE)

        }

        // These prices must match the thresholds in the click handlers and the amounts deducted in
        // the purchase methods.
        penBtn.setText("解锁所有画笔 -50个金币")
        rmadBtn.setText("无广告版1次 -50个金币")
        danceplayBtn.setText("绘画跳舞1次 -150个金币")

        // Gray styling only; the button stays clickable and the handler shows a toast. Example:
        // with 120 coins, pen and ad buttons look normal while the dance button is gray.
        if (coinCount < 50) {
            penBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            penBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        }

        if (coinCount < 50) {
            rmadBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            rmadBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        }

        if (coinCount < 150) {
            danceplayBtn.setBackgroundResource(R.drawable.image_view_border_superx)
            danceplayBtn.setTextColor(ContextCompat.getColor(activity, R.color.text_gray))

        }

        penBtn.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            // The balance is re-checked at click time; the purchase methods themselves do not
            // check it.
            if (MainRoute.getCoinCount(activity) < 50) {


                Toast.makeText(activity, "金币不够，明天再来赚金币哦！", Toast.LENGTH_SHORT).show()
            } else {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setMessage("确定要花50个金币，解锁所有画笔？")
                dialogBuilder.setPositiveButton(
                    "确定",
                    PenUnlockConfirmListener(this@CoinDialog)
                )
                dialogBuilder.setNegativeButton("取消", PenCancelListener())
                dialogBuilder.show()
            }
            }
        })
        rmadBtn.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            if (MainRoute.getCoinCount(activity) < 50) {


                Toast.makeText(activity, "金币不够，明天再来赚金币哦！", Toast.LENGTH_SHORT).show()
            } else {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setMessage("确定要花50个金币，移除广告1次吗？")
                dialogBuilder.setPositiveButton("确定", AdRemovalConfirmListener(this@CoinDialog))
                dialogBuilder.setNegativeButton("取消", AdRemovalCancelListener())
                dialogBuilder.show()
            }
            }
        })
        danceplayBtn.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            if (MainRoute.getCoinCount(activity) < 150) {

                Toast.makeText(activity, "金币不够，明天再来赚金币哦！", Toast.LENGTH_SHORT).show()
            } else {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setMessage("确定要花150个金币，畅玩1次绘画跳舞吗？")
                dialogBuilder.setPositiveButton("确定", DanceConfirmListener(this@CoinDialog))
                dialogBuilder.setNegativeButton("取消", DanceCancelListener())
                dialogBuilder.show()
            }
            }
        })
        qiandaoBtn.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            // Signing in adds 10 coins and sets the flag, then dismisses. Keeping the dialog open
            // would leave the old balance text and the unsigned label on screen.
            if (MainRoute.getQianDaoFlag(activity)) {
                Toast.makeText(activity, "今日已签到，明天再来哦！", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "奖励10个金币", Toast.LENGTH_SHORT).show()
                MainRoute.setCoinCount(activity, MainRoute.getCoinCount(activity) + 10)
                MainRoute.setQianDaoFlag(activity, true)
                dismiss()

            }
            }
        })

        shareBtn.setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            // The description comes from an application string resource. The dialog closes right
            // away without waiting for the share result, and no coins are added here.
            WeChatShare.shareWebpageWithDescription(KidsApplication.getInstance().getString(R.string.share_desc))

            dismiss()
            }
        })

        vedioplayBtn.setOnClickListener(VideoPlayClickListener(activity))
        contentView.findViewById<ImageView>(R.id.cancel).setOnClickListener(object : NullSafeClickEffectListener(activity) {
            override fun onEffectClick(v: View) {
            dismiss()

            }
        })

    }

    /**
     * This deducts 50 without checking the balance, relying on the check before the confirm
     * dialog. Example: 80 coins become 30.
     */
    internal fun purchaseAdRemoval() {
        val s = MainRoute.getCoinCount(activity) - 50
        MainRoute.setCoinCount(activity, s)
        Toast.makeText(activity, "应用内广告已移除啦！", Toast.LENGTH_SHORT).show()
        AdRemoval.enabled = true
        dismiss()
    }

    /**
     * payOnceUnlocked is set before goUnityPlayer runs, and this dialog is dismissed before
     * navigating away.
     */
    internal fun purchaseDancePlay() {
        MainRoute.setCoinCount(activity, MainRoute.getCoinCount(activity) - 150)
        PayManager.payOnceUnlocked = true

        dismiss()

        MainRoute.goUnityPlayer(activity)

    }

    /**
     * The pen flag set here is what initViews reads to hide the pen button next time.
     */
    internal fun purchasePenUnlock() {
        Toast.makeText(activity, "所有画笔已解锁，请到涂色屋和简笔画查看哦！", Toast.LENGTH_SHORT).show()
        MainRoute.setCoinCount(activity, MainRoute.getCoinCount(activity) - 50)
        MainRoute.setPenReleaseFlag(activity, true)

        dismiss()

    }

    private class PenUnlockConfirmListener(
        private val dialog: CoinDialog
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            dialog.purchasePenUnlock()

        }
    }

    /**
     * The cancel listeners do nothing; AlertDialog closes itself when any button is pressed.
     */
    private class PenCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        }
    }

    private class AdRemovalConfirmListener(
        private val dialog: CoinDialog
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            dialog.purchaseAdRemoval()

        }
    }

    private class AdRemovalCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {}
    }

    private class DanceConfirmListener(
        private val dialog: CoinDialog
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            dialog.purchaseDancePlay()


        }
    }

    private class DanceCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        }
    }

    private class VideoPlayClickListener(activity: Activity) : NullSafeClickEffectListener(activity) {
        override fun onEffectClick(v: View) {

        }
    }
}
