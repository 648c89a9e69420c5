/*
 * Entry view built on HomeAdventureEntryView; both constructors end in its three-argument
 * constructor with false as the flag.
 */
package fennelor.kidspaint.business.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class HomeStoryPlusEntryView extends HomeAdventureEntryView {

    public HomeStoryPlusEntryView(Context context) {
        this(context, null);
    }

    public HomeStoryPlusEntryView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
