/*
 * Shows a non-cancelable dialog with a title and an optional second line. The dialog is built on
 * the first show, then reused by later shows and updates on the same activity.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal "working..." dialog: a title line and an optional second line, changed in place while work goes on.
 */
public class LoadingDialog {
    private final Activity activity;
    /**
     * Null until the first show. Before that, update does nothing.
     */
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title) {
        show(title, "");
    }

    public void show(String title, String message) {
        // Opens nothing for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = ToastUtils.dpToPx(activity, 20);
            layout.setPadding(padding, padding, padding, padding);
            titleView = new TextView(activity);
            messageView = new TextView(activity);
            layout.addView(titleView);
            layout.addView(messageView);
            dialog = new Dialog(activity);
            // Back and outside taps cannot close it; only dismiss can.
            dialog.setCancelable(false);
            dialog.setContentView(layout);
        }
        update(title, message);
        dialog.show();
    }

    public void update(String title, String message) {
        if (dialog == null) {
            return;
        }
        titleView.setText(title);
        messageView.setText(message);
        // A null or empty message hides the second line, which is how show(title) gives a single
        // line.
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
