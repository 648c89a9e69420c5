// Stand-in for com.mingle.widget.ShapeLoadingDialog (a loading-dialog library no registry here serves): only the
// members the app calls.
package com.mingle.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows only the load text as a padded, centered label, with none of the library's animated
 * shapes.
 */
public class ShapeLoadingDialog extends Dialog {

    public ShapeLoadingDialog(Context context, String text) {
        super(context);
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        setContentView(label);
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        private String text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(String text) {
            this.text = text;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(context, text);
        }
    }
}
