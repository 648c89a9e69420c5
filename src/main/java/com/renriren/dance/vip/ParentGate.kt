/*
 * Shows a modal dialog with an on-screen keypad that asks an adult to solve a random addition,
 * reporting true once the right sum is typed and false when the dialog is closed or cancelled.
 * showParentGate builds the whole view tree in code, then local functions share the typed digits
 * and a finished flag. Digit keys go through appendDigit, which checks the answer after each digit
 * and treats a full wrong entry as a failure that clears the input and shakes the box. The close
 * button and the success path set finished and clear the cancel listener before dismissing, so
 * neither reports twice. Private helpers convert dp to pixels and animate key presses.
 */
package com.renriren.dance.vip

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlin.random.Random

/**
 * 家长安全验证弹窗：答对随机加法题后回调 true，取消或关闭时回调 false。
 */
object ParentGate {

    @JvmStatic
    fun showParentGate(
        activity: Activity,
        callback: (Boolean) -> Unit
    ) {
        // nextInt(10, 50) yields 10 to 49, so the sum is always 20 to 98, two digits; for example
        // 23 + 41 = 64.
        val a = Random.nextInt(10, 50)
        val b = Random.nextInt(10, 50)
        val answer = a + b

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key cancels the dialog and reports false, while touches outside the dialog do
        // not close it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { callback(false) }

        // Mutable state captured by every local function below; finished stops any further input
        // or result once a result has been reported.
        val inputText = StringBuilder()
        var finished = false
        // Two digits are enough because the sum never goes below 20 or above 98.
        val maxAnswerLength = 2

        // Turning off clipping lets children such as the elevated close button draw beyond their
        // parent's bounds.
        val rootFrame = FrameLayout(activity).apply {
            clipToPadding = false
            clipChildren = false
        }

        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                dpToPx(activity, 24),
                dpToPx(activity, 24),
                dpToPx(activity, 24),
                dpToPx(activity, 20)
            )
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.WHITE, 0xFFFFF4D2.toInt())
            ).apply {
                cornerRadius = dpToPx(activity, 30).toFloat()
                setStroke(dpToPx(activity, 2), 0xAAFFFFFF.toInt())
            }
        }

        // The content column fills the frame's width, and the close button is layered over its top
        // right corner in the same frame.
        rootFrame.addView(
            root,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )

        val closeBtn = TextView(activity).apply {
            text = "×"
            textSize = 25f
            gravity = Gravity.CENTER
            setTextColor(0xFF8A5A1A.toInt())
            includeFontPadding = false
            background = createRoundBackground(activity, 0xEEFFFFFF.toInt(), 20)
            elevation = dpToPx(activity, 4).toFloat()
            isClickable = true

            setOnClickListener {
                if (finished) return@setOnClickListener
                finished = true
                // The cancel listener is cleared first, so only the callback below reports the
                // result.
                dialog.setOnCancelListener(null)
                dialog.dismiss()
                callback(false)
            }
        }

        rootFrame.addView(
            closeBtn,
            FrameLayout.LayoutParams(
                dpToPx(activity, 40),
                dpToPx(activity, 40)
            ).apply {
                gravity = Gravity.TOP or Gravity.RIGHT
                rightMargin = dpToPx(activity, 8)
                topMargin = dpToPx(activity, 8)
            }
        )

        // Rows are added to root after this call, which still works because root is already part
        // of the content view.
        dialog.setContentView(rootFrame)

        val title = TextView(activity).apply {
            text = "家长安全验证"
            textSize = 22f
            gravity = Gravity.CENTER
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            setTextColor(0xFF6B3E00.toInt())
            includeFontPadding = false
        }
        root.addView(
            title,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 34)
            )
        )

        val subtitle = TextView(activity).apply {
            text = "请家长点击数字完成验证"
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(0xAA7A4A12.toInt())
            includeFontPadding = false
        }
        root.addView(
            subtitle,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 32)
            )
        )

        val question = TextView(activity).apply {
            text = "$a + $b = ?"
            textSize = 34f
            gravity = Gravity.CENTER
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            setTextColor(0xFFFF8A1C.toInt())
            includeFontPadding = false
        }
        root.addView(
            question,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 58)
            ).apply {
                topMargin = dpToPx(activity, 6)
            }
        )

        // Shows either a placeholder or the digits typed so far; refreshAnswerBox switches between
        // the two.
        val answerBox = TextView(activity).apply {
            text = "点击下面数字作答"
            textSize = 20f
            gravity = Gravity.CENTER
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            setTextColor(0x887A4A12.toInt())
            includeFontPadding = false
            background = GradientDrawable().apply {
                setColor(0xAAFFFFFF.toInt())
                cornerRadius = dpToPx(activity, 18).toFloat()
                setStroke(dpToPx(activity, 1), 0x66FFFFFF)
            }
        }
        root.addView(
            answerBox,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 52)
            ).apply {
                topMargin = dpToPx(activity, 10)
            }
        )

        fun refreshAnswerBox() {
            if (inputText.isBlank()) {
                answerBox.text = "点击下面数字作答"
                answerBox.setTextColor(0x887A4A12.toInt())
            } else {
                answerBox.text = inputText.toString()
                answerBox.setTextColor(0xFF6B3E00.toInt())
            }
        }

        // The running animation is cancelled and the offset reset, so repeated wrong answers
        // always start from the centre; the box moves to -12, +12 and back to 0 pixels (not dp)
        // over 195 ms.
        fun shake() {
            answerBox.animate().cancel()
            answerBox.translationX = 0f
            answerBox.animate()
                .translationX(-12f)
                .setDuration(55)
                .withEndAction {
                    answerBox.animate()
                        .translationX(12f)
                        .setDuration(70)
                        .withEndAction {
                            answerBox.animate()
                                .translationX(0f)
                                .setDuration(70)
                                .start()
                        }
                        .start()
                }
                .start()
        }

        fun finishWithSuccess() {
            if (finished) return
            finished = true
            dialog.setOnCancelListener(null)
            dialog.dismiss()
            callback(true)
        }

        // Input is cleared so the next attempt starts empty; the dialog stays open for another
        // try.
        fun onWrongAnswer() {
            if (finished) return
            Toast.makeText(activity, "答案不对，请家长再试一次", Toast.LENGTH_SHORT).show()
            inputText.setLength(0)
            refreshAnswerBox()
            shake()
        }

        fun appendDigit(n: Int) {
            if (finished) return
            // Digits beyond two are ignored, though a two-digit entry never stays, since it either
            // succeeds or is cleared.
            if (inputText.length >= maxAnswerLength) return
            // A leading zero is dropped, since no answer starts with 0.
            if (inputText.isBlank() && n == 0) return

            inputText.append(n)
            refreshAnswerBox()

            // Example with answer 64: typing 6 gives 6, no match and length 1, so it waits; typing
            // 4 gives 64 and succeeds. Typing 6 then 5 gives 65 at full length, so onWrongAnswer
            // clears it. A single digit can never match, since the answer is at least 20.
            val current = inputText.toString().toIntOrNull()

            if (current == answer) {
                finishWithSuccess()
                return
            }

            if (inputText.length >= maxAnswerLength) {
                onWrongAnswer()
            }
        }

        // Twelve keys fill a 3 by 4 grid row by row in the order they are added below.
        val keypad = GridLayout(activity).apply {
            columnCount = 3
            rowCount = 4
            useDefaultMargins = false
            alignmentMode = GridLayout.ALIGN_BOUNDS
        }
        root.addView(
            keypad,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(activity, 14)
            }
        )

        fun addKeyButton(
            text: String,
            bg: Int = 0xFFFFFFFF.toInt(),
            textColor: Int = 0xFF6B3E00.toInt(),
            onClick: () -> Unit
        ) {
            val key = TextView(activity).apply {
                this.text = text
                // Multi-character labels, the clear and backspace keys, get a smaller text size.
                textSize = if (text.length > 1) 16f else 22f
                gravity = Gravity.CENTER
                setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                setTextColor(textColor)
                includeFontPadding = false
                background = GradientDrawable().apply {
                    setColor(bg)
                    cornerRadius = dpToPx(activity, 18).toFloat()
                    setStroke(dpToPx(activity, 1), 0x55FFFFFF)
                }
                isClickable = true
                // The press animation runs before onClick, even after finished is set.
                setOnClickListener {
                    pressFeedback(this)
                    onClick()
                }
            }

            keypad.addView(
                key,
                GridLayout.LayoutParams().apply {
                    // Zero width with a column weight of 1 makes the three keys in a row share its
                    // width equally.
                    width = 0
                    height = dpToPx(activity, 48)
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    setMargins(
                        dpToPx(activity, 4),
                        dpToPx(activity, 4),
                        dpToPx(activity, 4),
                        dpToPx(activity, 4)
                    )
                }
            )
        }

        // Keys 1 to 9 fill the top three rows; the bottom row is clear, 0 and backspace, in that
        // order.
        for (i in 1..9) {
            addKeyButton(i.toString()) {
                appendDigit(i)
            }
        }

        addKeyButton("清除", bg = 0xFFFFF2D1.toInt(), textColor = 0xFF8A5A1A.toInt()) {
            if (finished) return@addKeyButton
            inputText.setLength(0)
            refreshAnswerBox()
        }

        addKeyButton("0") {
            appendDigit(0)
        }

        addKeyButton("退格", bg = 0xFFFFF2D1.toInt(), textColor = 0xFF8A5A1A.toInt()) {
            if (finished) return@addKeyButton
            // Deleting a digit does not check the answer again; only appendDigit does.
            if (inputText.isNotEmpty()) {
                inputText.deleteCharAt(inputText.length - 1)
                refreshAnswerBox()
            }
        }

        val tip = TextView(activity).apply {
            text = "答案正确后会自动继续"
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(0x887A4A12.toInt())
            includeFontPadding = false
        }
        root.addView(
            tip,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, 28)
            ).apply {
                topMargin = dpToPx(activity, 8)
            }
        )

        // Sets the placeholder text and colour before the dialog first appears.
        refreshAnswerBox()

        dialog.show()

        dialog.window?.apply {
            val screenWidth = activity.resources.displayMetrics.widthPixels
            // The dialog is 86% of the screen width, for example 928 px on a 1080 px screen, and
            // the transparent window background lets the rounded gradient corners show.
            val dialogWidth = (screenWidth * 0.86f).toInt()
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun createRoundBackground(
        activity: Activity,
        color: Int,
        radiusDp: Int
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dpToPx(activity, radiusDp).toFloat()
        }
    }

    private fun dpToPx(activity: Activity, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 30 dp at density 2.75 is 82.5,
        // plus 0.5 gives 83.
        return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun pressFeedback(view: View) {
        // Scales the view down to 94% over 60 ms, then back to full size over 120 ms with
        // deceleration.
        view.animate()
            .scaleX(0.94f)
            .scaleY(0.94f)
            .setDuration(60)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(120)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            .start()
    }
}
