/*
 * Builds and shows a VIP unlock prompt: a transparent, undimmed window at 90% of screen width, a
 * protocol line whose link opens a web page, and an unlock button that pulses without end. Each
 * button dismisses the dialog first, then calls the listener: onUnlock for the unlock button,
 * onCancel for close or exit. The two pulse animators are kept in the unlock button's view tag so
 * the dismiss listener can find and cancel them.
 */
package com.renriren.book.parent;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.web.WebPageActivity;

public class VipUnlockDialog {

    public interface VipUnlockListener {
        void onUnlock();

        void onCancel();
    }

    public static Dialog createVipUnlockDialog(
            @NonNull Activity activity,
            @NonNull VipUnlockListener listener
    ) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_unlock, null);
        Dialog dialog = new Dialog(activity, R.style.VipUnlockDialogTheme);
        dialog.setContentView(dialogView);
        // Back presses and outside taps cannot close the dialog, so the listener is reached only
        // through the three buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0f);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowUtils.hideNavigation(window);

            // E.g. a 1080 px wide screen gives a 972 px dialog; the height follows the content.
            int targetWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
            window.setLayout(targetWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        ImageView btnClose = dialogView.findViewById(R.id.btnClose);
        TextView btnUnlockNow = dialogView.findViewById(R.id.btnUnlockNow);
        TextView btnExit = dialogView.findViewById(R.id.btnExit);
        TextView tvProtocol = dialogView.findViewById(R.id.tvProtocol);

        String prefix = "点击解锁即表示同意";
        String link = "《会员服务协议》";
        SpannableString span = new SpannableString(prefix + link);
        // The span covers only the link text: the prefix is 9 characters and the link 8, so
        // characters 9 to 17 are clickable.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.start(
                        activity,
                        "会员服务协议",
                        "https://www.picturebook.example/member.html"
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default underline and draws the link in the app's orange colour
                // instead of the standard link colour.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(activity, R.color.parent_orange));
            }
        }, prefix.length(), prefix.length() + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(span);
        // Without LinkMovementMethod the ClickableSpan would not receive taps. A highlight colour
        // of 0 hides the press highlight.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(0);

        // Scales from 1 to 1.03 and back every 1100 ms with no end, so the animators must be
        // cancelled on dismiss.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnUnlockNow, "scaleX", 1f, 1.03f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnUnlockNow, "scaleY", 1f, 1.03f, 1f);
        scaleX.setDuration(1100);
        scaleY.setDuration(1100);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.start();
        scaleY.start();
        btnUnlockNow.setTag(new ObjectAnimator[]{scaleX, scaleY});

        View.OnClickListener closeAction = v -> { dialog.dismiss(); listener.onCancel(); };
        btnClose.setOnClickListener(closeAction);
        btnExit.setOnClickListener(closeAction);
        btnUnlockNow.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onUnlock();
        });

        // Runs on every dismiss, whether a button caused it or not, and stops the endless
        // animators.
        dialog.setOnDismissListener(d -> cancelButtonAnimators(btnUnlockNow));
        dialog.show();
        return dialog;
    }

    private static void cancelButtonAnimators(@NonNull TextView btnUnlockNow) {
        Object tag = btnUnlockNow.getTag();
        // Any tag other than the animator array is left alone, and cancel errors are swallowed so
        // dismissal cannot fail here.
        if (!(tag instanceof ObjectAnimator[])) return;
        ObjectAnimator[] animators = (ObjectAnimator[]) tag;
        for (Animator anim : animators) {
            try {
                anim.cancel();
            } catch (Throwable ignore) {
            }
        }
    }
}
