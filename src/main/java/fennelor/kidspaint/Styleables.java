package fennelor.kidspaint;

/**
 * The attribute sets that the older custom views read from their layouts (obtainStyledAttributes),
 * each in the order of the indexes the view reads.
 */
public final class Styleables {
	private Styleables() {}

	/** ColourImageView: 0 border_color. */
	public static final int[] colourImageView = R.styleable.ColourImageView;

	/**
	 * MultiColumnListView: 0 plaColumnNumber (columns in portrait), 1 plaLandscapeColumnNumber,
	 * 2 plaColumnPaddingLeft, 3 plaColumnPaddingRight.
	 */
	public static final int[] multiColumnListView = {R.attr.plaColumnNumber, R.attr.plaLandscapeColumnNumber,
			R.attr.plaColumnPaddingLeft, R.attr.plaColumnPaddingRight};
}
