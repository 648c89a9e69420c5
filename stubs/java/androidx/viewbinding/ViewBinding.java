// Stand-in for androidx.viewbinding.ViewBinding (not served by Maven Central here): only the member the app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
