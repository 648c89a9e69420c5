/*
 * Shows a modal parent check that asks simple addition and subtraction questions written in
 * Chinese numerals, and calls a callback only after two correct answers in a row. show builds the
 * whole view tree in code, wires up the back key and the close actions, and then hands control to
 * showQuestion, which draws a question and four answer buttons. Each button click goes to
 * onAnswerClicked, which either advances the streak, resets it with a new question, or starts
 * dismissAnimated with the callback. These methods share the views, correctAnswer, correctStreak
 * and the dismissing flag, so show must run before any question is drawn.
 */
package fennelor.kidspaint.business.setting

import android.app.Activity
import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import fennelor.kidspaint.R
import fennelor.kidspaint.common.WindowUtils
import java.util.Random

/**
 * 家长验证弹窗
 *
 * 通过连续答对两道加减法题目验证用户身份。
 * 题目为“中文数字 ± 中文数字 = ？”，四个选项，连续答对两题后自动关闭并执行回调。
 *
 * 使用方式：
 * ```kotlin
 * ParentVerificationDialog(activity).show {
 *     // 验证通过后的操作
 * }
 * ```
 */
class ParentVerificationDialog(private val activity: Activity) {

    /**
     * One generator feeds the question numbers, the wrong-answer offsets and the button shuffle.
     */
    private val random = Random()
    /**
     * Indexed by digit value 0 to 9; toChineseNumeral builds the labels for 10 and up from these
     * entries.
     */
    private val chineseDigits = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")

    // 当前弹窗实例
    private var dialog: Dialog? = null

    // 弹窗容器：遮罩层（处理点击外部关闭）
    private lateinit var overlay: FrameLayout

    // 弹窗主体面板
    private lateinit var panel: LinearLayout

    // 进度提示文字视图（如“第一题”、“再答一题”）
    private lateinit var progressView: TextView

    // 题目文字视图
    private lateinit var questionView: TextView

    // 答案按钮容器
    private lateinit var answerContainer: LinearLayout

    // 当前题目的正确答案数值
    private var correctAnswer = -1

    // 当前题目文本（用于防止连续出现相同题目）
    private var currentQuestion = ""

    // 连续答对题目数量；达到两题后验证通过
    private var correctStreak = 0

    // 标记弹窗是否已开始执行关闭动画，防止重复触发关闭逻辑
    private var dismissing = false

    /**
     * 以较短距离与透明度渐变的动画方式关闭弹窗。
     * 关闭完成后执行回调。
     */
    private fun dismissAnimated(onDone: (() -> Unit)? = null) {
        // The flag makes closing happen once. Overlay taps, the close button, the back key and a
        // second correct answer can all arrive during the 180 ms fade, and only the first starts
        // it. show resets the flag for the next use.
        if (dismissing) return
        // There is nothing to close when no dialog exists, for example after the dismiss listener
        // has cleared it.
        val h = dialog ?: return
        dismissing = true
        // Cancelling the entry animations first stops them from fighting the exit values if
        // closing starts before the 230 to 260 ms open animation ends.
        overlay.animate().cancel()
        panel.animate().cancel()

        // 使用透明度 + 缩放动画关闭弹窗。
        overlay.animate()
            .alpha(0f)
            .setDuration(180)
            .start()
        // Only the panel animation carries the end action. Both animations run for 180 ms, so the
        // overlay has faded by the time the window is dismissed.
        panel.animate()
            .alpha(0f)
            .scaleX(0.92f)
            .scaleY(0.92f)
            .translationY(dpToPx(12).toFloat())
            .setDuration(180)
            .withEndAction {
                // The window may already be gone, so dismiss is only called while it is still
                // showing.
                if (h.isShowing) {
                    h.dismiss()
                }

                // 在关闭完成后安全地调用 onDone，避免 Activity 已销毁问题。
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Only the success path in onAnswerClicked passes a callback. Every other
                    // close passes null, so closing the dialog never runs onVerified.
                    onDone?.invoke()
                }
            }
            .start()
    }

    /**
     * 将阿拉伯数字转换为中文数字（支持 0-19）
     */
    private fun toChineseNumeral(n: Int): String {
        // Values below 10 map straight to the array. 10 is the ten character alone, and 11 to 19
        // are the ten character followed by the unit digit: 13 gives the ten character plus
        // chineseDigits[3]. Values shown here stay between 1 and 15.
        return if (n < 10) chineseDigits[n]
        else if (n == 10) "拾"
        else "拾${chineseDigits[n - 10]}"
    }

    /**
     * 将 dp 单位转换为像素单位
     */
    private fun dpToPx(dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 6 dp is 16.5
        // + 0.5, which gives 17 px.
        return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 解析十六进制颜色字符串为 Color 值。
     */
    private fun parseColor(hex: String): Int {
        // Accepts both #RRGGBB and #AARRGGBB; the panel gradient uses the eight-digit form for a
        // slightly transparent fill.
        return android.graphics.Color.parseColor(hex)
    }

    /**
     * 生成并显示一道新题目
     *
     * @param isRetry 是否为重试题目（答错后），用于 UI 提示
     */
    private fun showQuestion(onVerified: () -> Unit, isRetry: Boolean = false) {
        // 防止生成与当前相同的题目
        var generated: Pair<Int, String>
        // currentQuestion starts empty, so the first draw is always accepted. Later draws repeat
        // until the text differs from the previous question, so a retry never shows the question
        // just answered wrongly.
        do {
            generated = generateQuestion()
        } while (generated.second == currentQuestion)
        val (answer, question) = generated
        currentQuestion = question
        correctAnswer = answer
        questionView.text = question
        // The retry message takes priority over the streak text. After one correct answer the
        // streak is 1, so the second prompt appears.
        progressView.text = when {
            isRetry -> "请再试一次"
            correctStreak == 0 -> "第一题"
            else -> "再答一题"
        }

        // 生成 4 个唯一的答案选项
        val options = mutableSetOf(correctAnswer)
        // Wrong options are the answer shifted by -4 to +4 and kept within 1 to 15, and the set
        // drops duplicates. Even at the edges there are enough candidates: for answer 1 the kept
        // values are 1 to 5, which gives four distinct options, so the loop ends.
        while (options.size < 4) {
            val wrong = correctAnswer + random.nextInt(9) - 4
            if (wrong in 1..15) {
                options.add(wrong)
            }
        }
        // mutableSetOf keeps insertion order, which would always put the correct answer first;
        // shuffling moves it to a random cell.
        val shuffled = options.toList().shuffled(random)

        // 动态创建答案按钮（两行两列）
        answerContainer.removeAllViews()
        // The four options chunk into two rows of two. The second row gets a 10 dp top gap, and
        // the second button in each row gets a 10 dp left margin.
        shuffled.chunked(2).forEachIndexed { rowIndex, rowAnswers ->
            val row = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                if (rowIndex > 0) setPadding(0, dpToPx(10), 0, 0)
            }
            answerContainer.addView(row, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))

            rowAnswers.forEachIndexed { colIndex, n ->
                val tv = TextView(activity).apply {
                    text = toChineseNumeral(n)
                    textSize = 24f
                    setTextColor(parseColor("#EDF3FF"))
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                    background = createGradientBackground("#314462", "#243551", 18, "#627DA7")
                    isClickable = true
                    isFocusable = true
                    contentDescription = "选择${toChineseNumeral(n)}"
                    // Each button captures its own value n, so the click reports the number shown
                    // on it.
                    setOnClickListener { onAnswerClicked(n, onVerified) }
                }
                // A width of zero with weight 1 makes the two buttons in a row share its width
                // equally.
                val lp = LinearLayout.LayoutParams(0, dpToPx(64), 1f).apply {
                    if (colIndex > 0) leftMargin = dpToPx(10)
                }
                row.addView(tv, lp)
            }
        }
    }

    /**
     * 生成一道加减法题目（答案为1-15的数字）
     */
    private fun generateQuestion(): Pair<Int, String> {
        // 确保答案在 1-15 范围内
        val a: Int
        val b: Int
        val isAdd: Boolean

        // a is 3 to 9, so subtraction always has at least two possible values of b.
        a = random.nextInt(7) + 3  // 3-9

        // 随机决定加法或减法
        isAdd = random.nextBoolean()

        if (isAdd) {
            // 加法：a + b = 4-15
            b = random.nextInt(6) + 1  // 1-6
            // With b from 1 to 6 the sum is 4 to 15; for example 9 + 6 = 15, the top of the option
            // range.
            val answer = a + b
            val question = "${toChineseNumeral(a)}  ＋  ${toChineseNumeral(b)}  ＝  ？"
            return answer to question
        } else {
            // 减法：a - b = 1-8
            b = random.nextInt(a - 1) + 1  // 1 到 a-1
            // b is 1 to a-1, so the difference is 1 to 8 and never zero or negative; for a = 3 it
            // is 1 or 2.
            val answer = a - b
            val question = "${toChineseNumeral(a)}  －  ${toChineseNumeral(b)}  ＝  ？"
            return answer to question
        }
    }

    /**
     * 处理答案按钮点击逻辑，答对两题后再触发成功回调并关闭弹窗。
     */
    private fun onAnswerClicked(selected: Int, onVerified: () -> Unit) {
        // Clicks during the closing animation are ignored, so a late tap cannot reset the streak
        // or rebuild the buttons.
        if (dismissing) return
        if (selected == correctAnswer) {
            // The first correct answer moves on to a fresh question; the second reaches the
            // threshold and closes with the callback.
            correctStreak++
            if (correctStreak >= 2) {
                // 两道题都答对后，带过渡动画关闭弹窗并执行回调
                dismissAnimated(onVerified)
            } else {
                showQuestion(onVerified)
            }
        } else {
            // Any wrong answer restarts the count, so the two correct answers must be consecutive.
            correctStreak = 0
            showQuestion(onVerified, isRetry = true)
        }
    }

    /**
     * 构建并显示家长验证弹窗
     *
     * @param onVerified 验证通过后的回调
     */
    fun show(onVerified: () -> Unit) {
        // The call does nothing while the activity is finishing or destroyed, and a second show
        // while a dialog is visible does nothing too.
        if (activity.isFinishing || activity.isDestroyed) return
        if (dialog?.isShowing == true) return

        // State from an earlier session is cleared, so a reopened dialog can close again and
        // starts at the first question.
        dismissing = false
        correctStreak = 0
        dialog = Dialog(activity, R.style.CustomDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Built-in cancelling is off. The back key and outside taps go through dismissAnimated
            // instead, so they animate.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // 创建全屏遮罩层
        overlay = FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            isClickable = true
            // Taps on the dimmed area outside the panel close the dialog without running the
            // callback.
            setOnClickListener { dismissAnimated() }
        }

        // 创建中央内容容器
        panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(24))
            background = createGradientBackground("#F0182338", "#F00D1527", 28, "#657FAD")
            elevation = dpToPx(12).toFloat() // 弹窗阴影
            // Because the panel is clickable, it consumes taps on its own area, so they do not
            // fall through to the overlay and close the dialog.
            isClickable = true
        }

        // The panel keeps 16 dp on each side and is capped at 410 dp. At 1080 px wide and density
        // 3 that is min(984, 1230) = 984 px.
        val maxWidth = minOf(
            activity.resources.displayMetrics.widthPixels - dpToPx(32),
            dpToPx(410)
        )
        overlay.addView(panel, FrameLayout.LayoutParams(
            maxWidth,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        val header = FrameLayout(activity)
        panel.addView(header, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(44)
        ))

        val closeButton = object : View(activity) {
            private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = parseColor("#E6ECFA")
                style = Paint.Style.STROKE
                strokeWidth = dpToPx(2).toFloat()
                strokeCap = Paint.Cap.ROUND
            }

            override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                // The icon is two diagonal strokes through the centre, each reaching 6 dp from it
                // on both axes, which forms an X.
                val cx = width / 2f
                val cy = height / 2f
                val d = dpToPx(6).toFloat()
                canvas.drawLine(cx - d, cy - d, cx + d, cy + d, iconPaint)
                canvas.drawLine(cx + d, cy - d, cx - d, cy + d, iconPaint)
            }
        }.apply {
            background = createGradientBackground("#44516D", "#2B3854", 24, null)
            contentDescription = "关闭家长验证"
            isClickable = true
            isFocusable = true
            setOnClickListener { dismissAnimated() }
        }
        header.addView(closeButton, FrameLayout.LayoutParams(dpToPx(42), dpToPx(42), Gravity.END or Gravity.TOP))

        val iconView = ImageView(activity).apply {
            setImageResource(R.drawable.parent_icon)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = null
        }
        // The negative top margin pulls the icon 5 dp up toward the header row.
        panel.addView(iconView, LinearLayout.LayoutParams(dpToPx(76), dpToPx(76)).also { it.topMargin = dpToPx(-5) })

        val titleView = TextView(activity).apply {
            text = "家长验证"
            textSize = 23f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(parseColor("#F7F9FF"))
            gravity = Gravity.CENTER
            includeFontPadding = false
        }
        panel.addView(titleView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dpToPx(8)
        })

        progressView = TextView(activity).apply {
            textSize = 13f
            setTextColor(parseColor("#AFBDD9"))
            gravity = Gravity.CENTER
            includeFontPadding = false
        }
        panel.addView(progressView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(30)
        ).apply {
            topMargin = dpToPx(9)
        })

        questionView = TextView(activity).apply {
            textSize = 30f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(parseColor("#FFE4A1"))
            includeFontPadding = false
            // A single line keeps the question within its fixed 70 dp height.
            maxLines = 1
        }
        panel.addView(questionView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(70)
        ).apply {
            bottomMargin = dpToPx(14)
        })

        answerContainer = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
        }
        panel.addView(answerContainer, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        dialog?.setContentView(overlay)
        // Returning true for every back-key event consumes both the down and the up event. Closing
        // starts only on the up event, so one press triggers it once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissAnimated()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // Clearing the reference lets the guard in show allow a new dialog after any dismissal.
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
        dialog?.window?.apply {
            // The transparent window background leaves the overlay and the rounded panel to define
            // the look, while the flag below dims what lies behind at 48 percent.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.48f)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        WindowUtils.configureWindow(dialog?.window)
        // The full-screen size is set again after WindowUtils.configureWindow, so it is the last
        // layout applied to the window.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // The question views are lateinit and are only assigned above, so the first question can
        // be drawn no earlier than here.
        showQuestion(onVerified)

        // 背景与内容过渡动画
        overlay.alpha = 0f
        // The starting values for the entry animation: the panel grows from 90 percent and rises
        // 14 dp while the overlay fades in.
        panel.scaleX = 0.9f
        panel.scaleY = 0.9f
        panel.translationY = dpToPx(14).toFloat()
        overlay.animate().alpha(1f).setDuration(230).start()
        panel.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(260).setInterpolator(DecelerateInterpolator()).start()
    }

    /**
     * 创建线性渐变背景（可选描边）。
     */
    private fun createGradientBackground(
        startColor: String,
        endColor: String,
        radius: Int,
        strokeColor: String?
    ): GradientDrawable {
        // Both colors run from top to bottom. The radius is given in dp and converted, and the 1
        // dp stroke is added only when a stroke color is given; the close button passes null.
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(parseColor(startColor), parseColor(endColor))
        ).apply {
            cornerRadius = dpToPx(radius).toFloat()
            if (strokeColor != null) {
                setStroke(dpToPx(1), parseColor(strokeColor))
            }
        }
    }
}
