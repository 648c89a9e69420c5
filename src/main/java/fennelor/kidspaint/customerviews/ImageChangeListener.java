package fennelor.kidspaint.customerviews;

/**
 * Listener that a {@link ScaleImageView} keeps for changes of its image (setImageChangeListener).
 * The view calls nothing on it yet.
 */
public interface ImageChangeListener {
}
