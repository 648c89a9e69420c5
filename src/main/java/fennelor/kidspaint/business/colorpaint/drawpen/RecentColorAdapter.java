/*
 * Shows up to 24 colors as rounded swatches in a RecyclerView strip and highlights one selected
 * swatch. setColors replaces the list, selects the first entry and rebinds every row.
 * onBindViewHolder then sets each swatch's fill, size and stroke depending on whether its position
 * is the selected one. A tap goes through select, which moves the selection, rebinds only the old
 * and new rows, and then passes the tapped color to the listener.
 */
package fennelor.kidspaint.business.colorpaint.drawpen;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;

public class RecentColorAdapter extends RecyclerView.Adapter<RecentColorAdapter.ColorViewHolder> {
    /**
     * Used by setColors to keep only the head of a longer list; for example, 30 input colors keep
     * indices 0 to 23.
     */
    private static final int MAX_COLORS = 24;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        final View swatch;

        ColorViewHolder(@NonNull View itemView, @NonNull View swatch) {
            super(itemView);
            this.swatch = swatch;
        }
    }

    private final List<Integer> colors = new ArrayList<>();
    private final OnColorSelectedListener listener;
    /**
     * Holds the index of the highlighted swatch, or NO_POSITION while the list is empty.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public RecentColorAdapter(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        int size = dp(parent, R.dimen.paint_recent_color_normal_size);
        int margin = dp(parent, R.dimen.paint_recent_color_item_margin_horizontal);
        // The container takes the horizontal margin and fills the strip's height, and the swatch
        // is centered inside it.
        RecyclerView.LayoutParams containerParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        containerParams.setMargins(margin, 0, margin, 0);
        container.setLayoutParams(containerParams);

        View swatch = new View(parent.getContext());
        FrameLayout.LayoutParams swatchParams = new FrameLayout.LayoutParams(size, size);
        swatchParams.gravity = Gravity.CENTER;
        swatch.setLayoutParams(swatchParams);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(parent, R.dimen.paint_recent_color_corner_radius));
        // The initial stroke matches the unselected style, and binding overwrites it anyway.
        bg.setStroke(dp(parent, R.dimen.paint_recent_color_normal_stroke), 0x66FFFFFF);
        swatch.setBackground(bg);

        container.addView(swatch);
        return new ColorViewHolder(container, swatch);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        int color = colors.get(position);
        // The cast holds because onCreateViewHolder always gives the swatch a GradientDrawable,
        // and recoloring it changes only this holder's own background.
        GradientDrawable bg = (GradientDrawable) holder.swatch.getBackground();
        bg.setColor(color);

        boolean selected = position == selectedPosition;
        // Size and stroke are set again on every bind because a recycled holder may still carry
        // the other selection state.
        int size = dp(holder.swatch, selected ? R.dimen.paint_recent_color_selected_size : R.dimen.paint_recent_color_normal_size);
        ViewGroup.LayoutParams params = holder.swatch.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.swatch.setLayoutParams(params);

        bg.setStroke(
                dp(holder.swatch, selected ? R.dimen.paint_recent_color_selected_stroke : R.dimen.paint_recent_color_normal_stroke),
                selected ? Color.WHITE : 0x66FFFFFF
        );

        // The bound color is captured here, while the adapter position is read fresh at click time
        // in select.
        holder.itemView.setOnClickListener(view -> select(holder, color, view));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setColors(List<Integer> colorList) {
        colors.clear();
        if (colorList != null) {
            if (colorList.size() > MAX_COLORS) {
                colors.addAll(colorList.subList(0, MAX_COLORS));
            } else {
                colors.addAll(colorList);
            }
        }
        // Any new list resets the highlight to the first swatch without calling the listener.
        selectedPosition = colors.isEmpty() ? RecyclerView.NO_POSITION : 0;
        notifyDataSetChanged();
    }

    /**
     * Converts a dimension resource to whole pixels with getDimensionPixelSize, despite the name.
     */
    private int dp(View view, int dimenRes) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }

    private int dp(ViewGroup parent, int dimenRes) {
        return parent.getResources().getDimensionPixelSize(dimenRes);
    }

    private void select(ColorViewHolder holder, int color, View view) {
        int oldPosition = selectedPosition;
        int newPosition = holder.getBindingAdapterPosition();
        // A holder that is being removed or is not yet bound has no position, so the tap is
        // ignored.
        if (newPosition == RecyclerView.NO_POSITION) return;

        selectedPosition = newPosition;
        // Only the old and new rows are rebound, and tapping the already-selected swatch refreshes
        // it once and still reports its color.
        if (oldPosition != RecyclerView.NO_POSITION && oldPosition != newPosition) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(newPosition);

        if (listener != null) {
            listener.onColorSelected(color);
        }
    }
}
