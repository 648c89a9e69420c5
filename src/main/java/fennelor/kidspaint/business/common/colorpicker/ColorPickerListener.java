package fennelor.kidspaint.business.common.colorpicker;

/**
 * Hears the colour picker's result: the chosen colour, or that it closed without one.
 */
public interface ColorPickerListener {

    void onColorPicked(int dialogId, int color);

    default void onDismissed(int dialogId) {
    }
}
