/*
 * Binds the custom_dialog_vote_share layout, a RelativeLayout holding three buttons. inflate loads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds each button
 * by id and builds the binding only when all three are present; otherwise it throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VoteShareDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button voteOtherShare;

    @NonNull
    public final Button voteFriendsCircle;

    @NonNull
    public final Button voteWeixin;

    private VoteShareDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button voteOtherShare, @NonNull Button voteFriendsCircle,
            @NonNull Button voteWeixin) {
      this.rootView = rootView;
      this.voteOtherShare = voteOtherShare;
      this.voteFriendsCircle = voteFriendsCircle;
      this.voteWeixin = voteWeixin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
return rootView;
}

    @NonNull
    public static VoteShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

    @NonNull
    public static VoteShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
// Attaching happens here rather than inside the inflater, so attachToParent true needs a non-null
// parent to call addView on.
View root = inflater.inflate(R.layout.custom_dialog_vote_share, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

    @NonNull
    public static VoteShareDialogBinding bind(@NonNull View rootView) {
// Look up each child view; the first one missing leaves the block and is reported by its id.
int id;
missingId: {
id = R.id.vote_other_share;
Button voteOtherShare = ViewBindings.findChildViewById(rootView, id);
if (voteOtherShare == null) {
break missingId;
}

// The field voteFriendsCircle is filled from the id vote_pengyouquan, so the field name and the id
// differ. Match this id, not the field name, against the layout.
id = R.id.vote_pengyouquan;
Button voteFriendsCircle = ViewBindings.findChildViewById(rootView, id);
if (voteFriendsCircle == null) {
break missingId;
}

id = R.id.vote_weixin;
Button voteWeixin = ViewBindings.findChildViewById(rootView, id);
if (voteWeixin == null) {
break missingId;
}

// The root must be a RelativeLayout, or the cast throws ClassCastException once all three buttons
// are found.
return new VoteShareDialogBinding((RelativeLayout) rootView, voteOtherShare, voteFriendsCircle,
voteWeixin);
}
// id holds the first id that was not found; only a break reaches this line.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
