/*
 * Wraps the item_book_in_row view tree and holds its four required children as final fields: the
 * cover image, the play overlay, the title text and the VIP tag text. Both inflate overloads end
 * in bind, and bind can also be given an already inflated view. Each child is found once, so later
 * access is a plain field read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.book.widget.BookCover3DImageView;

import fennelor.kidspaint.R;

/**
 * "item_book_in_row.xml"的binding接口实现类
 */
public final class BookInRowItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BookCover3DImageView ivCover;

    @NonNull
    public final ImageView ivPlayOverlay;

    @NonNull
    public final TextView tvBookTitle;

    @NonNull
    public final TextView tvVipTag;

    private BookInRowItemBinding(@NonNull FrameLayout rootView, @NonNull BookCover3DImageView ivCover,
            @NonNull ImageView ivPlayOverlay, @NonNull TextView tvBookTitle, @NonNull TextView tvVipTag) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlayOverlay = ivPlayOverlay;
        this.tvBookTitle = tvBookTitle;
        this.tvVipTag = tvVipTag;
    }

    @NonNull
    public static BookInRowItemBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and id holds the ID currently being tried. For example, if
        // ivCover is found but ivPlayOverlay is not, the exception names ivPlayOverlay, and
        // tvBookTitle and tvVipTag are never searched.
        int id = R.id.ivCover;
        BookCover3DImageView ivCover = (BookCover3DImageView) ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.ivPlayOverlay;
            ImageView ivPlayOverlay = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPlayOverlay != null) {
                id = R.id.tvBookTitle;
                TextView tvBookTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvBookTitle != null) {
                    id = R.id.tvVipTag;
                    TextView tvVipTag = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvVipTag != null) {
                        // The root is cast, not looked up by ID. A root that is not a FrameLayout
                        // throws ClassCastException here even when all four children exist.
                        return new BookInRowItemBinding((FrameLayout) view, ivCover, ivPlayOverlay, tvBookTitle, tvVipTag);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BookInRowItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BookInRowItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the item root itself is returned. The parent, if given, only
        // supplies layout parameters for that root.
        View inflate = layoutInflater.inflate(R.layout.item_book_in_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
