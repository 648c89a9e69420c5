/*
 * Runs a colour picker as a dialog fragment. The Builder packs the colour, id and title into the
 * fragment's arguments, and onCreateDialog reads them back, wires the HSV picker to the new swatch
 * and the hex field, and builds an AlertDialog around the layout. OK sets the reported flag and
 * sends the picker's colour to the listener. onDismiss then tells the listener about a close only
 * when OK was not pressed.
 */
package fennelor.kidspaint.business.common.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import fennelor.kidspaint.R;

/**
 * Colour picker dialog: the HSV picker with the old and new colour and the hex value. OK reports
 * the colour to the listener under the dialog id; cancelling reports that it was dismissed.
 * Built with {@link #newBuilder()}.
 */
public class ColorPickerDialog extends DialogFragment {

    private static final String ARG_COLOR = "color";
    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    /**
     * Kept only in this field, never in the arguments, so a fragment the system rebuilds has no
     * listener until setListener is called again.
     */
    private ColorPickerListener listener;
    private int dialogId;
    /**
     * Set by OK so that the dismiss the AlertDialog performs right after the button click does not
     * also call onDismissed; it is never reset for this instance.
     */
    private boolean reported;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener, under a second name.
     */
    public void setColorPickerDialogListener(ColorPickerListener listener) {
        setListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The id is read from the arguments here, so both the OK handler and onDismiss use the
        // value the Builder stored.
        dialogId = args.getInt(ARG_ID);
        int color = args.getInt(ARG_COLOR);
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View content = requireActivity().getLayoutInflater().inflate(R.layout.cpv_dialog_color_picker, null);
        ColorPickerView picker = content.findViewById(R.id.cpv_color_picker_view);
        ColorPanelView oldPanel = content.findViewById(R.id.cpv_color_panel_old);
        ColorPanelView newPanel = content.findViewById(R.id.cpv_color_panel_new);
        EditText hex = content.findViewById(R.id.cpv_hex);
        picker.setColor(color);
        oldPanel.setColor(color);
        newPanel.setColor(color);
        // Drops the alpha byte and prints six upper-case hex digits; for example, 0xFF1E90FF shows
        // as 1E90FF.
        hex.setText(String.format("%06X", 0xFFFFFF & color));
        picker.setOnColorChangedListener(c -> {
            newPanel.setColor(c);
            hex.setText(String.format("%06X", 0xFFFFFF & c));
        });
        // Tapping the old swatch puts the starting colour back into the picker and the new swatch.
        // picker.setColor does not call the change listener, so this path stays out of that
        // callback.
        oldPanel.setOnClickListener(v -> {
            picker.setColor(color);
            newPanel.setColor(color);
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    reported = true;
                    if (listener != null) {
                        listener.onColorPicked(dialogId, picker.getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        // The title is null when the Builder never set one, and then the dialog shows no title.
        String title = args.getString(ARG_TITLE);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back presses and touches outside the dialog also end up here, and they count as a
        // dismissal because only OK sets reported.
        if (!reported && listener != null) {
            listener.onDismissed(dialogId);
        }
    }

    /**
     * The dialog's settings. This picker always shows the custom (HSV) page, so the type, alpha,
     * preset, custom and shade switches are taken for the callers' sake and change nothing.
     */
    public static class Builder {
        /**
         * Opaque black by default, and dialogId defaults to 0 when it is never set.
         */
        private int color = 0xFF000000;
        private int dialogId;
        private String title;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogType(int type) {
            return this;
        }

        public Builder setShowAlphaSlider(boolean show) {
            return this;
        }

        public Builder setAllowCustom(boolean allow) {
            return this;
        }

        public Builder setAllowPresets(boolean allow) {
            return this;
        }

        public Builder setShowColorShades(boolean show) {
            return this;
        }

        /**
         * Each call builds a new fragment with a fresh bundle. A null title is stored as null and
         * skipped when the dialog is built.
         */
        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_COLOR, color);
            args.putInt(ARG_ID, dialogId);
            args.putString(ARG_TITLE, title);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
