/*
 * Entry view built on HomeAdventureEntryView; both constructors end in its three-argument
 * constructor with true as the flag.
 */
package fennelor.kidspaint.business.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class HomeStoryLetterEntryView extends HomeAdventureEntryView {

    public HomeStoryLetterEntryView(Context context) {
        this(context, null);
    }

    public HomeStoryLetterEntryView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
