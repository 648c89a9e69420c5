package fennelor.kidspaint.common;

import android.app.Activity;
import android.view.View;

/**
 * {@link ClickEffectListener} under the name the exhibition screens use: their onViewClick is its onEffectClick.
 */
public abstract class ClickListener extends ClickEffectListener {

    public ClickListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onEffectClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
