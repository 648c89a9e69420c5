/*
 * Binds a list of RecommendData to recommendation cards in a RecyclerView: two logos, title,
 * description, play count, a horizontal row of screenshots, and share and download buttons.
 * Tapping a screenshot opens ImageSliderActivity at that index with the whole item, and share goes
 * through GameLinkHelper.showShareOptions. The download button's label and action both depend on
 * whether the item's logo2 package is installed, checked on each bind. Share and download taps are
 * reported through Tracker. The activity given to the constructor is used for Glide, for creating
 * views and for starting activities.
 */
package com.renriren.more;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renriren.more.data.RecommendData;
import com.renriren.more.utils.GameLinkHelper;
import com.renriren.more.utils.NumberFormatter;
import com.renriren.track.Tracker;

import java.util.List;

import fennelor.kidspaint.common.ClickEffectListener;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.CardViewHolder> {

    private List<RecommendData> items;
    private AppCompatActivity activity;

    public RecommendAdapter(AppCompatActivity activity, List<RecommendData> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        RecommendData data = items.get(position);

        // 绑定图片和文字
        Glide.with(activity).load(data.getLogo1Url()).into(holder.logo1Image);
        Glide.with(activity).load(data.getLogo2Url()).into(holder.logo2Image);
        holder.titleText.setText(data.getTitle());
        holder.descriptionText.setText(data.getDescription());
        holder.likeCountText.setText(String.format("已玩：%s 次", NumberFormatter.formatCount(data.getLikeCount())));

        // 清空之前绑定的图片并添加新图片
        holder.imageList.removeAllViews();
        for (int i = 0; i < data.getImageUrlsList().size(); i++) {
            // A copy of i fixed for each pass, since the click handler runs later and needs this
            // image's own index, e.g. the third screenshot sends 2.
            final int imagePosition = i; // 捕获图片当前位置
            String imageUrl = data.getImageUrlsList().get(i);

            ImageView imageView = new ImageView(activity);
            // Sizes are given in dp and converted to pixels: at density 3.0 each thumbnail is 240
            // by 360 pixels with a 24-pixel end margin, and the int cast drops any fraction.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (80 * activity.getResources().getDisplayMetrics().density),
                    (int) (120 * activity.getResources().getDisplayMetrics().density)
            );
            params.setMarginEnd((int) (8 * activity.getResources().getDisplayMetrics().density));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(imageUrl).into(imageView);
            holder.imageList.addView(imageView);

            // 为每个图片点击事件设置监听器
            imageView.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(View v) {
                    Intent intent = new Intent(activity, ImageSliderActivity.class);
                    intent.putExtra("CURRENT_POSITION", imagePosition); // 传递当前位置
                    intent.putExtra("recommend_data", data);
                    activity.startActivity(intent);
                }
            });
        }

        // 设置分享按钮点击事件
        holder.shareButton.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                GameLinkHelper.showShareOptions(activity, data);

                Tracker.track("0004", "游戏推广","分享");
            }
        });

        // 根据包是否已安装来设置按钮文本
        if (GameLinkHelper.isPackageInstalled(activity, data.getLogo2PackageName())) {
            holder.downloadButton.setText("开始挑战");
        } else {
            holder.downloadButton.setText("立即下载");
        }

        // 设置下载按钮点击事件
        holder.downloadButton.setOnClickListener(new ClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                // 处理打开或下载应用
                GameLinkHelper.openOrInstallGame(activity, data.getLogo2PackageName(), data.getLogo1PackageName(), data.getTitle());

                // The label set during binding decides which event is tracked, so it reflects
                // install state at bind time rather than at click time.
                if (String.valueOf(holder.downloadButton.getText()).equals("开始挑战")){
                    Tracker.track("0004", "游戏推广", "开始挑战");
                } else {
                    Tracker.track("0004", "游戏推广","立即下载");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 更新数据集
    public void updateItems(List<RecommendData> newItems) {
        // The list given to the constructor is cleared and refilled in place, so a caller holding
        // it sees the change; passing that same list as newItems would empty it before anything is
        // copied.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    // 内部ViewHolder类
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView logo1Image, logo2Image;
        TextView titleText, descriptionText, likeCountText;
        LinearLayout imageList;
        Button shareButton, downloadButton;

        public CardViewHolder(View itemView) {
            super(itemView);
            logo1Image = itemView.findViewById(R.id.logo1);
            logo2Image = itemView.findViewById(R.id.logo2);
            titleText = itemView.findViewById(R.id.game_title);
            descriptionText = itemView.findViewById(R.id.game_description);
            imageList = itemView.findViewById(R.id.image_list);
            shareButton = itemView.findViewById(R.id.share_button);
            downloadButton = itemView.findViewById(R.id.download_button);
            likeCountText = itemView.findViewById(R.id.like_count);
        }
    }
}
