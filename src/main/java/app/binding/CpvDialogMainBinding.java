/*
 * Binds the cpv_dialog_main layout, whose root is a ScrollView, and keeps six required children:
 * the mainFrame container and five text views. inflate builds the tree without attaching it, adds
 * it to the given parent on request, then hands it to bind. bind resolves every child or throws,
 * so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

/**
 * "cpv_dialog_main.xml"的binding接口实现类
 */
public final class CpvDialogMainBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final TextView random;

    @NonNull
    public final TextView style;

    @NonNull
    public final TextView tipTitle;

    @NonNull
    public final TextView title;

    private CpvDialogMainBinding(@NonNull ScrollView rootView, @NonNull TextView confirm,
            @NonNull FrameLayout mainFrame, @NonNull TextView random, @NonNull TextView style,
            @NonNull TextView tipTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.mainFrame = mainFrame;
        this.random = random;
        this.style = style;
        this.tipTitle = tipTitle;
        this.title = title;
    }

    @NonNull
    public static CpvDialogMainBinding bind(@NonNull View view) {
        // The search order is confirm, mainFrame, random, style, tipTitle, title. The first null
        // stops the chain, and id keeps that ID for the message below.
        int id = R.id.confirm;
        TextView confirm = (TextView) ViewBindings.findChildViewById(view, id);
        if (confirm != null) {
            id = R.id.mainFrame;
            FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mainFrame != null) {
                id = R.id.random;
                TextView random = (TextView) ViewBindings.findChildViewById(view, id);
                if (random != null) {
                    id = R.id.style;
                    TextView style = (TextView) ViewBindings.findChildViewById(view, id);
                    if (style != null) {
                        id = R.id.tipTitle;
                        TextView tipTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tipTitle != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // Only after all six children are found is the root cast to
                                // ScrollView. A different root type fails here with
                                // ClassCastException.
                                return new CpvDialogMainBinding((ScrollView) view, confirm, mainFrame,
                                        random, style, tipTitle, title);
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is reported, because the chain stops there. A layout missing
        // both random and title names only random.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CpvDialogMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to build layout parameters from. The caller
        // must attach the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CpvDialogMainBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.cpv_dialog_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
