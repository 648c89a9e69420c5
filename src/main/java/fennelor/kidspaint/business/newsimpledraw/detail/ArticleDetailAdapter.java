package fennelor.kidspaint.business.newsimpledraw.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleDetail;

/**
 * Rows of DetailListActivity: each article's section starts with a header row (an ArticleDetail
 * without an image, its intro holding the article title), followed by its step images. Tapping a
 * step image opens it in ShowImageActivity.
 */
public class ArticleDetailAdapter extends RecyclerView.Adapter<ArticleDetailAdapter.ItemViewHolder> {

    private final Activity activity;
    private final List<ArticleDetail> items = new ArrayList<>();

    public ArticleDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The index is clamped into [0, size]; a null or empty list changes nothing. */
    public void insertItems(int insertHeadIndex, List<ArticleDetail> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int realHeadIndex = Math.max(0, Math.min(insertHeadIndex, items.size()));
        items.addAll(realHeadIndex, newItems);
        notifyItemRangeInserted(realHeadIndex, newItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nsd_detail_item_rv_water_fall, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ArticleDetail item = items.get(position);
        String imageUrl = item.getImageUrl();
        boolean header = imageUrl == null || imageUrl.isEmpty();
        holder.topLayout.setVisibility(header ? View.VISIBLE : View.GONE);
        holder.imageView.setVisibility(header ? View.GONE : View.VISIBLE);
        if (header) {
            holder.titleView.setText(item.getIntro());
            holder.imageView.setOnClickListener(null);
            return;
        }
        Glide.with(KidsApplication.instance).load(imageUrl).into(holder.imageView);
        holder.imageView.setOnClickListener(view -> ShowImageActivity.start(activity, item));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View topLayout;
        final TextView titleView;
        final ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.topLayout);
            titleView = itemView.findViewById(R.id.titleTv);
            imageView = itemView.findViewById(R.id.iv_item_water_fall);
        }
    }
}
