/*
 * Shows a centered, width-limited confirmation dialog for leaving, with a quick fade-and-scale
 * entrance and exit. showExitDialog inflates the layout, sets the title and shows the dialog, then
 * sizes its window and starts the entrance animation. Cancel, the back key and Yes all go through
 * hideDialog, which fades the mainLayout view and dismisses afterwards. Only Yes passes an end
 * action, so the callback's onConfirm runs after dismissal and never on cancel.
 */
package ui.dialog;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import fennelor.kidspaint.business.common.R;
import fennelor.kidspaint.common.WindowUtils;

public class ExitDialogHelper {


        // ===== Tunables =====
        private static final float SHOW_SCALE = 0.92f;     // very subtle grow
        private static final float HIDE_SCALE = 0.92f;     // very subtle shrink
        private static final long SHOW_DURATION_MS = 200L; // quick enter
        private static final long HIDE_DURATION_MS = 160L; // quick exit

        /**
         * Overshoot with tension 1.05 lets the entrance scale pass slightly beyond full size
         * before settling; the exit eases in and out.
         */
        private static final TimeInterpolator OVERSHOOT_INTERPOLATOR =
                new OvershootInterpolator(1.05f);
        private static final TimeInterpolator ACCELERATE_INTERPOLATOR =
                new AccelerateDecelerateInterpolator();

        /**
         * Returns quietly on a null activity, dialog or window.
         */
        private static void sizeDialog(Activity activity, Dialog dialog) {

            if(activity == null || dialog == null){
                return;
            }

            Window w = dialog.getWindow();
            if (w == null) return;

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int screenW = dm.widthPixels;

            // Tablets are screens whose smallest width is at least 600dp.
            boolean isTablet = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
            int maxWidthPx = activity.getResources().getDimensionPixelSize(R.dimen.ad_exit_dialog_max_width);

            int dialogW;
            if (isTablet) {
                // Width is a share of the screen capped by the ad_exit_dialog_max_width dimension;
                // for example a 1600 px tablet gives min(928, max) and a 1080 px phone gives
                // min(972, max).
                dialogW = Math.min((int) (screenW * 0.58f), maxWidthPx);
            } else {
                dialogW = Math.min((int) (screenW * 0.90f), maxWidthPx);
            }

            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = dialogW;
            // Height follows content; only the width is fixed.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            // Softer scrim.
            lp.dimAmount = 0.45f;

            w.setAttributes(lp);

            // Transparent window background so only the layout's own card is drawn.
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Keep dim behind effect.
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        /** Same as {@link #showExitDialog}: the name most callers use. */
        public static void show(DialogCallback callback, Activity activity, String msg) {
            showExitDialog(callback, activity, msg);
        }

        /**
         * Being cancelable, the dialog can also close through the framework's cancel path, which
         * skips hideDialog and the callback.
         */
        public static void showExitDialog(final DialogCallback callback, Activity activity, String msg) {


            final Dialog exitPopDialog = new Dialog(activity, R.style.AdCustomDialog);
            exitPopDialog.setContentView(R.layout.ad_exit_dialog);
            exitPopDialog.setCancelable(true);

            TextView mainTitleEt=(TextView) exitPopDialog.findViewById(R.id.mtitle);
            // A null or empty message falls back to a built-in default title.
            mainTitleEt.setText( ((msg == null || msg.equals("")) ? "确定退出吗？" : msg));

            exitPopDialog.show();

            // Apply responsive sizing + style after show().
            sizeDialog(activity, exitPopDialog);

            WindowUtils.setupWindow(exitPopDialog.getWindow());

            // Depends on the mainLayout view; without it the dialog simply appears at full size.
            showDialogAnimation(exitPopDialog);

            // BACK key closes dialog quickly.
            exitPopDialog.setOnKeyListener((di, keyCode, event) -> handleKeyBack(exitPopDialog, di, keyCode, event));

            exitPopDialog.findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClicked(exitPopDialog, view);
                }
            });


            exitPopDialog.findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onYesClicked(exitPopDialog, callback, view);
                }
            });
        }

        /**
         * Acts only on the key-up of BACK, so the key-down returns false; consuming the up keeps
         * the dialog's own back handling from dismissing it instantly, letting the fade play.
         */
        private static boolean handleKeyBack(Dialog dialog, DialogInterface di, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                hideDialog(dialog, null);
                return true;
            }
            return false;
        }

        /**
         * No end action is passed, so the callback is not notified.
         */
        private static void onCancelClicked(Dialog dialog, View view) {
            animateClick(view);
            // Keep it light: quick hide.
            hideDialog(dialog, null);
        }

    private static void resetScale(View v){

            v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    /**
     * Cancels any running animation and resets scale first, so rapid repeat taps always start from
     * full size; the view dips to 0.96 over 80 ms, then resetScale returns it over 100 ms.
     */
    private static void animateClick(View v) {
            if (v == null) return;
            // Micro press feedback (very small)
            v.animate().cancel();
            v.setScaleX(1f);
            v.setScaleY(1f);
            v.animate()
                    .scaleX(0.96f)
                    .scaleY(0.96f)
                    .setDuration(80)
                    .withEndAction(() -> resetScale(v))
                    .start();
        }

        private static void onYesClicked(Dialog dialog, DialogCallback callback, View view) {
            animateClick(view);
            // onConfirm is deferred until after dismissal, so exit work starts only once the
            // dialog is gone.
            hideDialog(dialog, () -> runExitAction(callback));
        }

        private static void runExitAction(DialogCallback callback) {
            // A null callback makes Yes just close the dialog.
            if (callback != null) callback.onConfirm();
        }

        /**
         * Quick, subtle hide animation then dismiss; invoke {@code endAction} after dismiss.
         */
        private static void hideDialog(Dialog dialog, Runnable endAction) {
            if (dialog == null) return;

            View root = dialog.findViewById(R.id.mainLayout);
            if (root == null) {
                // Fallback: just dismiss
                if (dialog.isShowing()) dialog.dismiss();
                // The end action still runs, so Yes confirms even without an animatable layout.
                if (endAction != null) endAction.run();
                return;
            }

            root.setEnabled(false);

            // dismissDialog runs from the end action, so the window stays up until the fade
            // finishes.
            root.animate()
                    .alpha(0f)
                    .scaleX(HIDE_SCALE)
                    .scaleY(HIDE_SCALE)
                    .setDuration(HIDE_DURATION_MS)
                    .setInterpolator(ACCELERATE_INTERPOLATOR)
                    .withEndAction(() -> dismissDialog(dialog, endAction))
                    .start();
        }

        private static void dismissDialog(Dialog dialog, Runnable endAction) {
            // Any error from dismissing is swallowed so the end action below still runs.
            try {
                if (dialog.isShowing()) dialog.dismiss();
            } catch (Throwable ignored) {
            }
            if (endAction != null) endAction.run();
        }

        /**
         * Create the "very fast + subtle" entrance animation.
         */
        private static void showDialogAnimation(Dialog dialog) {
            if (dialog == null) return;

            View root = dialog.findViewById(R.id.mainLayout);
            if (root == null) return;

            // Start slightly smaller + transparent
            root.setScaleX(SHOW_SCALE);
            root.setScaleY(SHOW_SCALE);
            root.setAlpha(0f);

            root.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(SHOW_DURATION_MS)
                    .setInterpolator(OVERSHOOT_INTERPOLATOR)
                    .start();
        }

}
