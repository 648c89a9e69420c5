/*
 * Binds one pen item per entry in colorHexes into a RecyclerView, sizing each pen from the screen
 * width and tinting its bottom image with that entry's color. The selected position is drawn at
 * 1.3 times scale, and binding it also writes the color into PaintColors and reports it to the
 * activity's onColorSelected. A click stores the new index, calls the activity as a
 * ColorPickListener, and rebinds every item with notifyDataSetChanged, which is how the new
 * selection's color reaches PaintColors.
 */
package fennelor.kidspaint.business.colorpaint;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;

public class CCPPenColorAdapter extends RecyclerView.Adapter<CCPPenColorAdapter.PenColorViewHolder> {
    private BaseActivity activity;
    private ArrayList<Integer> colors;
    private String[] colorHexes;
    private LayoutInflater inflater;
    private FrameType frameType;
    private int selectedIndex = 0;
    private DisplayMetrics metrics;

    public enum FrameType {
        /**
         * 画笔
         */
        PENSILS
    }

    /**
     * initialize resets selectedIndex to 0, so the passed index must be assigned after it;
     * swapping these lines would always start at the first pen. The context must be a BaseActivity
     * or the cast in initialize throws.
     */
    public CCPPenColorAdapter(Activity context, ArrayList<Integer> colors, FrameType frameType,
                              int selectedIndex, final String[] colorHexes) {
        this.colors = colors;
        this.initialize(context, frameType);
        this.colorHexes = colorHexes;
        this.selectedIndex = selectedIndex;
    }

    private void initialize(Context context, FrameType frameType) {
        this.frameType = frameType;
        this.activity = (BaseActivity) context;
        this.inflater = LayoutInflater.from(context);
        selectedIndex = 0;
    }

    /**
     * Every hex string must be valid for Color.parseColor, which throws IllegalArgumentException
     * otherwise. Because the selected branch runs on each bind of that row, scrolling it back into
     * view reports the same color again.
     */
    @Override
    public void onBindViewHolder(@NonNull PenColorViewHolder holder, final int position) {
        switch (frameType) {
            case PENSILS: {
                float scale = 1.0f;
                if (selectedIndex == position) {
                    PaintColors.defaultColor = Color.parseColor(colorHexes[position]);
                    PaintColors.currentColor = Color.parseColor(colorHexes[position]);
                    activity.onColorSelected(Color.parseColor(colorHexes[position]));
                    scale = 1.3f;
                }
                holder.penBottom.setScaleY(scale);
                holder.penBottom.setScaleX(scale);
                holder.penTop.setScaleX(scale);
                holder.penTop.setScaleY(scale);
                break;
            }
        }
        metrics = activity.getResources().getDisplayMetrics();
        // Sizes come from screen width alone: on a 1080-pixel-wide screen each pen image is 1080 /
        // 12 = 90 px wide and 1080 / 7 = 154 px tall, using integer division.
        holder.penBottom.getLayoutParams().width = metrics.widthPixels / 12;
        holder.penBottom.getLayoutParams().height = metrics.widthPixels / 7;
        holder.penTop.getLayoutParams().width = metrics.widthPixels / 12;
        holder.penTop.getLayoutParams().height = metrics.widthPixels / 7;
        // The loop matches only i == position, so it applies the tint from colorHexes[position]
        // exactly once.
        for (int i = 0; i < colorHexes.length; i++) {
            if (position == i) {
                holder.penBottom.setColorFilter(Color.parseColor(colorHexes[i]));
            }
        }
        // position is captured as final for this bind; the activity must implement
        // ColorPickListener or the cast throws ClassCastException on click.
        holder.penBottom.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                selectedIndex = position;
                switch (frameType) {
                    case PENSILS:
                        ((ColorPickListener) activity).onColorPicked(Color.parseColor(colorHexes[position]));
                        break;
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public PenColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ccp_pen_bg, null);
        return new PenColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colorHexes.length;
    }

    class PenColorViewHolder extends RecyclerView.ViewHolder {
        ImageView penBottom, penTop;

        PenColorViewHolder(View view) {
            super(view);
            penBottom = view.findViewById(R.id.ccolorpaint_iv_pen_bottom);
            penTop = view.findViewById(R.id.ccolorpaint_iv_pen_top);
        }
    }

    public interface ColorPickListener {
        void onColorPicked(int color);
    }
}
