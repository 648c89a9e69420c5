/*
 * publish builds the dialog in code: a confetti layer under a centered column whose last text acts
 * as the button. It keeps the dialog in a field for release. The dismiss listener is the only path
 * to onDone, so the button and any other dismissal all run it.
 */
package c5;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galratia.ui.common.KaConfettiView;

import util.ThemeColors;
import util.ToastUtils;

/**
 * Celebrates a work sent to the exhibition: a dialog with confetti, the work's name and the theme; its button (or
 * closing it) goes on with the action given.
 */
public class ExhibitionPublisher {
    private final Activity activity;
    private final Runnable onDone;
    private Dialog dialog;

    public ExhibitionPublisher(Activity activity, Runnable onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    public void publish(String author, String workName, String themeTitle) {
        // For a finishing activity nothing is shown and onDone does not run.
        if (activity.isFinishing()) {
            return;
        }
        int pad = ToastUtils.dpToPx(activity, 20);
        FrameLayout root = new FrameLayout(activity);
        KaConfettiView confetti = new KaConfettiView(activity);
        root.addView(confetti, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);
        TextView title = new TextView(activity);
        title.setText("投稿成功啦！");
        title.setTextSize(20);
        title.setTextColor(ThemeColors.selectedTextColor);
        content.addView(title);
        TextView message = new TextView(activity);
        // A null or empty work name becomes a placeholder. Author and theme go in as given.
        message.setText(author + "的《" + (workName == null || workName.isEmpty() ? "未命名作品" : workName) + "》已经送进「"
                + themeTitle + "」，老师审核通过后就会出现在展厅里");
        content.addView(message);
        TextView button = new TextView(activity);
        button.setText("去看看我的画展");
        button.setTextColor(ThemeColors.primary);
        button.setPadding(0, pad, 0, 0);
        content.addView(button);
        // A second publish overwrites this field, so release reaches only the latest dialog.
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onDone.run());
        button.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Confetti starts after show puts the dialog on screen.
        confetti.play();
    }

    public void release() {
        if (dialog != null) {
            // The listener is removed first so that tearing down here does not run onDone.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
