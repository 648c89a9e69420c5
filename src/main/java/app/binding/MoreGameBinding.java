/*
 * Binds the activity_moregame layout. inflate loads the layout without attaching it and optionally
 * adds it to a parent; bind then looks up sixteen child views by id and hands them, with the
 * ConstraintLayout root, to the private constructor. Callers reach the grid, the scroll view, the
 * mexit image and the linear layouts through public final fields. These fields are never null,
 * because bind refuses to build a binding while any lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MoreGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout daguLayout;

    @NonNull
    public final GridLayout gridMenu;

    @NonNull
    public final ImageView mexit;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final LinearLayout tanimal;

    @NonNull
    public final LinearLayout tbox;

    @NonNull
    public final LinearLayout tcar;

    @NonNull
    public final LinearLayout tchess;

    @NonNull
    public final LinearLayout tfruit;

    @NonNull
    public final LinearLayout tmaincansai;

    @NonNull
    public final LinearLayout tmouse;

    @NonNull
    public final LinearLayout tpaopao;

    @NonNull
    public final LinearLayout tprincess;

    @NonNull
    public final LinearLayout tqieqie;

    @NonNull
    public final LinearLayout zhaochaLayout;

    @NonNull
    public final LinearLayout zhaochashengdanLayout;

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores the
     * views as given and checks nothing itself.
     */
    private MoreGameBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout daguLayout,
            @NonNull GridLayout gridMenu, @NonNull ImageView mexit,
            @NonNull ScrollView scrollContent, @NonNull LinearLayout tanimal,
            @NonNull LinearLayout tbox, @NonNull LinearLayout tcar, @NonNull LinearLayout tchess,
            @NonNull LinearLayout tfruit, @NonNull LinearLayout tmaincansai,
            @NonNull LinearLayout tmouse, @NonNull LinearLayout tpaopao,
            @NonNull LinearLayout tprincess, @NonNull LinearLayout tqieqie,
            @NonNull LinearLayout zhaochaLayout, @NonNull LinearLayout zhaochashengdanLayout) {
      this.rootView = rootView;
      this.daguLayout = daguLayout;
      this.gridMenu = gridMenu;
      this.mexit = mexit;
      this.scrollContent = scrollContent;
      this.tanimal = tanimal;
      this.tbox = tbox;
      this.tcar = tcar;
      this.tchess = tchess;
      this.tfruit = tfruit;
      this.tmaincansai = tmaincansai;
      this.tmouse = tmouse;
      this.tpaopao = tpaopao;
      this.tprincess = tprincess;
      this.tqieqie = tqieqie;
      this.zhaochaLayout = zhaochaLayout;
      this.zhaochashengdanLayout = zhaochashengdanLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
return rootView;
}

    @NonNull
    public static MoreGameBinding inflate(@NonNull LayoutInflater inflater) {
// Passes a null parent, so the root gets no layout params from a parent. Passing false also keeps
// that null parent from ever being used by addView.
return inflate(inflater, null, false);
}

    @NonNull
    public static MoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
// The parent only guides the layout params during inflation. Attaching happens on the next line,
// which calls addView on parent, so attachToParent true requires a non-null parent.
View root = inflater.inflate(R.layout.activity_moregame, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

    @NonNull
    public static MoreGameBinding bind(@NonNull View rootView) {
// Look up each child view; the first one missing leaves the block and is reported by its id.
int id;
// Lookups run in field order, and each one sets id before searching the root's descendants. So
// when several views are missing, only the first in this order is reported. For example, with both
// tbox and tcar absent, the block breaks at tbox and the exception names tbox, not tcar.
missingId: {
id = R.id.daguLayout;
LinearLayout daguLayout = ViewBindings.findChildViewById(rootView, id);
if (daguLayout == null) {
break missingId;
}

id = R.id.gridMenu;
GridLayout gridMenu = ViewBindings.findChildViewById(rootView, id);
if (gridMenu == null) {
break missingId;
}

id = R.id.mexit;
ImageView mexit = ViewBindings.findChildViewById(rootView, id);
if (mexit == null) {
break missingId;
}

id = R.id.scrollContent;
ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
if (scrollContent == null) {
break missingId;
}

id = R.id.tanimal;
LinearLayout tanimal = ViewBindings.findChildViewById(rootView, id);
if (tanimal == null) {
break missingId;
}

id = R.id.tbox;
LinearLayout tbox = ViewBindings.findChildViewById(rootView, id);
if (tbox == null) {
break missingId;
}

id = R.id.tcar;
LinearLayout tcar = ViewBindings.findChildViewById(rootView, id);
if (tcar == null) {
break missingId;
}

id = R.id.tchess;
LinearLayout tchess = ViewBindings.findChildViewById(rootView, id);
if (tchess == null) {
break missingId;
}

id = R.id.tfruit;
LinearLayout tfruit = ViewBindings.findChildViewById(rootView, id);
if (tfruit == null) {
break missingId;
}

id = R.id.tmaincansai;
LinearLayout tmaincansai = ViewBindings.findChildViewById(rootView, id);
if (tmaincansai == null) {
break missingId;
}

id = R.id.tmouse;
LinearLayout tmouse = ViewBindings.findChildViewById(rootView, id);
if (tmouse == null) {
break missingId;
}

id = R.id.tpaopao;
LinearLayout tpaopao = ViewBindings.findChildViewById(rootView, id);
if (tpaopao == null) {
break missingId;
}

id = R.id.tprincess;
LinearLayout tprincess = ViewBindings.findChildViewById(rootView, id);
if (tprincess == null) {
break missingId;
}

id = R.id.tqieqie;
LinearLayout tqieqie = ViewBindings.findChildViewById(rootView, id);
if (tqieqie == null) {
break missingId;
}

id = R.id.zhaochaLayout;
LinearLayout zhaochaLayout = ViewBindings.findChildViewById(rootView, id);
if (zhaochaLayout == null) {
break missingId;
}

id = R.id.zhaochashengdanLayout;
LinearLayout zhaochashengdanLayout = ViewBindings.findChildViewById(rootView, id);
if (zhaochashengdanLayout == null) {
break missingId;
}

// The root must be a ConstraintLayout. A root of any other type throws ClassCastException here,
// after all sixteen lookups have succeeded.
return new MoreGameBinding((ConstraintLayout) rootView, daguLayout, gridMenu, mexit,
scrollContent, tanimal, tbox, tcar, tchess, tfruit, tmaincansai, tmouse, tpaopao,
tprincess, tqieqie, zhaochaLayout, zhaochashengdanLayout);
}
// This line is reached only through a break, with id holding the first id not found.
// getResourceName converts it to its package:type/entry form, and it throws
// Resources.NotFoundException if the id is not a known resource.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
