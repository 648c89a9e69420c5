/*
 * A full-screen, bottom-anchored dialog that previews one artwork image with a title and a
 * description and asks the user to confirm the choice. The texts, image path and confirm callback
 * are fixed at construction. onCreate binds them to the layout and loads the image with Glide, and
 * onStart sizes the window. The dismiss area, close button and cancel button only dismiss the
 * dialog, while the confirm button dismisses it and then runs the callback.
 */
package com.galratia.ui.submit.album;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import fennelor.kidspaint.R;

public class KaSubmitSelectArtworkDialog extends Dialog {
    public final String imagePath;
    public final String title;
    public final String description;
    public final ConfirmListener confirmListener;

    /**
     * Called by the confirm button after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public KaSubmitSelectArtworkDialog(
            @NonNull Context context,
            String imagePath,
            String title,
            String description,
            ConfirmListener listener
    ) {
        // The dialog's look comes from this style resource.
        super(context, R.style.KaSubmitSelectArtworkDialogTheme);
        this.imagePath = imagePath;
        this.title = title;
        this.description = description;
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ka_dialog_submit_select_artwork);
        setCancelable(true);
        // The back key and touches outside the content cancel the dialog, just like the cancel
        // buttons.
        setCanceledOnTouchOutside(true);

        View dismissArea = findViewById(R.id.vDismissArea);
        View closeButton = findViewById(R.id.btnClose);
        ImageView ivPreview = findViewById(R.id.ivPreview);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView btnConfirm = findViewById(R.id.btnConfirm);

        // Null texts are shown as empty strings.
        tvTitle.setText(title == null ? "" : title);
        tvDesc.setText(description == null ? "" : description);

        // fitCenter scales the whole image to fit the preview, and dontAnimate shows it without
        // Glide's transition.
        Glide.with(getContext())
                .load(imagePath)
                .fitCenter()
                .dontAnimate()
                .into(ivPreview);

        // One listener is shared by all three cancel views.
        View.OnClickListener cancelListener = v -> onCancelClick(v);
        dismissArea.setOnClickListener(cancelListener);
        closeButton.setOnClickListener(cancelListener);
        btnCancel.setOnClickListener(cancelListener);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // Without a window there is nothing to size.
        if (window == null) {
            return;
        }
        // The window is set to fill the screen with bottom gravity through both setLayout and its
        // attributes, so this dialog's layout, including the dismiss area, spans the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The dialog is dismissed first, so it is already closed when the callback runs; both
        // activities' callbacks set a result and finish themselves.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
