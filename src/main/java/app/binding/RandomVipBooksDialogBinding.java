/*
 * Binds the dialog_random_vip_books_land layout to a FrameLayout root with twelve typed children:
 * two text buttons, a card layout, three book images, a loading mask frame, three matching texts,
 * a hint and a title. Both inflate overloads funnel into bind. bind either returns a binding with
 * every field set or throws, naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class RandomVipBooksDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final TextView btnExit;

    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final ImageView ivBook1;

    @NonNull
    public final ImageView ivBook2;

    @NonNull
    public final ImageView ivBook3;

    @NonNull
    public final FrameLayout loadingMask;

    @NonNull
    public final TextView tvBookVip1;

    @NonNull
    public final TextView tvBookVip2;

    @NonNull
    public final TextView tvBookVip3;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is its only caller, and it does no checks of its own.
     */
    private RandomVipBooksDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnChange,
            @NonNull TextView btnExit, @NonNull LinearLayout cardRoot, @NonNull ImageView ivBook1,
            @NonNull ImageView ivBook2, @NonNull ImageView ivBook3,
            @NonNull FrameLayout loadingMask, @NonNull TextView tvBookVip1,
            @NonNull TextView tvBookVip2, @NonNull TextView tvBookVip3, @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.btnChange = btnChange;
      this.btnExit = btnExit;
      this.cardRoot = cardRoot;
      this.ivBook1 = ivBook1;
      this.ivBook2 = ivBook2;
      this.ivBook3 = ivBook3;
      this.loadingMask = loadingMask;
      this.tvBookVip1 = tvBookVip1;
      this.tvBookVip2 = tvBookVip2;
      this.tvBookVip3 = tvBookVip3;
      this.tvHint = tvHint;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
return rootView;
}

    @NonNull
    public static RandomVipBooksDialogBinding inflate(@NonNull LayoutInflater inflater) {
// Inflates with no parent and no attaching, so the root carries no layout params from a parent
// until the caller adds it somewhere.
return inflate(inflater, null, false);
}

    @NonNull
    public static RandomVipBooksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
// The parent is passed only so the root gets fitting layout params. It is attached separately
// below, so attachToParent true needs a non-null parent.
View root = inflater.inflate(R.layout.dialog_random_vip_books_land, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

    @NonNull
    public static RandomVipBooksDialogBinding bind(@NonNull View rootView) {
// Look up each child view; the first one missing leaves the block and is reported by its id.
int id;
// The twelve lookups run in field order. If loadingMask is absent, the block finds btnChange
// through ivBook3 first, then breaks with id still holding loadingMask; no later lookup such as
// tvTitle is tried.
missingId: {
id = R.id.btnChange;
TextView btnChange = ViewBindings.findChildViewById(rootView, id);
if (btnChange == null) {
break missingId;
}

id = R.id.btnExit;
TextView btnExit = ViewBindings.findChildViewById(rootView, id);
if (btnExit == null) {
break missingId;
}

id = R.id.cardRoot;
LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
if (cardRoot == null) {
break missingId;
}

id = R.id.ivBook1;
ImageView ivBook1 = ViewBindings.findChildViewById(rootView, id);
if (ivBook1 == null) {
break missingId;
}

id = R.id.ivBook2;
ImageView ivBook2 = ViewBindings.findChildViewById(rootView, id);
if (ivBook2 == null) {
break missingId;
}

id = R.id.ivBook3;
ImageView ivBook3 = ViewBindings.findChildViewById(rootView, id);
if (ivBook3 == null) {
break missingId;
}

id = R.id.loadingMask;
FrameLayout loadingMask = ViewBindings.findChildViewById(rootView, id);
if (loadingMask == null) {
break missingId;
}

id = R.id.tvBookVip1;
TextView tvBookVip1 = ViewBindings.findChildViewById(rootView, id);
if (tvBookVip1 == null) {
break missingId;
}

id = R.id.tvBookVip2;
TextView tvBookVip2 = ViewBindings.findChildViewById(rootView, id);
if (tvBookVip2 == null) {
break missingId;
}

id = R.id.tvBookVip3;
TextView tvBookVip3 = ViewBindings.findChildViewById(rootView, id);
if (tvBookVip3 == null) {
break missingId;
}

id = R.id.tvHint;
TextView tvHint = ViewBindings.findChildViewById(rootView, id);
if (tvHint == null) {
break missingId;
}

id = R.id.tvTitle;
TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
if (tvTitle == null) {
break missingId;
}

// The root must be a FrameLayout. The cast runs only after every child has been found.
return new RandomVipBooksDialogBinding((FrameLayout) rootView, btnChange, btnExit, cardRoot,
ivBook1, ivBook2, ivBook3, loadingMask, tvBookVip1, tvBookVip2, tvBookVip3, tvHint,
tvTitle);
}
// This line is reached only through a break. getResourceName turns the stored id into its
// package:type/entry name for the NullPointerException message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
