/*
 * Shows one artwork looked up by a share code taken from the launching intent. It fetches the
 * work's details, fills the header and cover and a two-column recommendation grid, and lets the
 * user open a full preview, send one vote per day or share the work. The share code, the loaded
 * WorkDetail and the in-flight detail and vote calls are shared state, and each callback compares
 * its call with the stored field so that results for a replaced or cleared call are dropped. A new
 * intent with a different code clears the screen with resetViews before loading again, and
 * onDestroy cancels both calls.
 */
package com.galratia.ui.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ToastUtils;
import util.WorkFormatter;

import com.bumptech.glide.Glide;
import com.galratia.app.model.KaAppModels;
import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import fennelor.kidspaint.share.ShareHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ServiceFactory;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaArtworkDetailActivity extends BaseActivity {

    public static final String EXTRA_SHARE_CODE = "extra_share_code";

    public KaAppGalraTiaService apiService;
    public ImageView ivCover;
    public TextView tvName;
    public TextView tvAgeGroup;
    public TextView tvCategory;
    public TextView tvFlower;
    public TextView btnVote;
    public TextView btnShare;
    public TextView tvRemain;
    public RecyclerView recyclerRecommend;
    public TextView tvEmpty;
    public TextView tvRecommendTitle;
    public WorkListAdapter2 workAdapter;
    public KaFlowerBurstView flowerBurstView;
    public KaCommonModels.WorkDetail workDetail;
    /**
     * Starts empty, is replaced by the intent value and then by the server's code once a detail
     * loads, and is compared with incoming codes to skip reloading the work already shown.
     */
    public String shareCode = "";
    /**
     * True while a vote request is outstanding; it blocks repeat taps in voteWork and is cleared
     * by either vote callback or by resetViews.
     */
    public boolean voting;
    /**
     * Hold the most recent request of each kind, and callbacks check identity against these fields
     * to ignore outdated results.
     */
    private Call<BaseResponse<KaCommonModels.WorkDetail>> detailCall;
    private Call<BaseResponse<KaAppModels.VoteRes>> voteCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_artwork_detail);
        apiService = ServiceFactory.create(this);
        bindViews();
        setupRecommendList();
        // An absent or blank extra becomes an empty string, which loadDetail treats as incomplete
        // and answers by finishing the screen.
        shareCode = extractShareCode(getIntent());
        loadDetail(shareCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        String nextShareCode = extractShareCode(intent);
        // An empty code, or the code already on screen, leaves the current page untouched.
        if (TextUtils.isEmpty(nextShareCode)) {
            return;
        }
        if (TextUtils.equals(shareCode, nextShareCode)) {
            return;
        }
        shareCode = nextShareCode;
        // Clearing first keeps the old work's data off screen while the new detail loads; once
        // detailCall is replaced, a late response for the old code fails the identity check.
        resetViews();
        loadDetail(shareCode);
    }

    @Override
    public void onDestroy() {
        if (detailCall != null) {
            detailCall.cancel();
        }
        if (voteCall != null) {
            voteCall.cancel();
        }
        // Because the fields are nulled after cancelling, any callback that is still delivered
        // later no longer matches and returns early.
        detailCall = null;
        voteCall = null;
        super.onDestroy();
    }

    private void bindViews() {
        ImageButton btnBack = findViewById(R.id.btnBack);
        ivCover = findViewById(R.id.ivCover);
        tvName = findViewById(R.id.tvName);
        tvAgeGroup = findViewById(R.id.tvAgeGroup);
        tvCategory = findViewById(R.id.tvCategory);
        tvFlower = findViewById(R.id.tvFlower);
        btnVote = findViewById(R.id.btnVote);
        btnShare = findViewById(R.id.btnShare);
        tvRemain = findViewById(R.id.tvRemain);
        recyclerRecommend = findViewById(R.id.recyclerRecommend);
        tvEmpty = findViewById(R.id.tvEmpty);
        tvRecommendTitle = findViewById(R.id.tvRecommendTitle);
        flowerBurstView = findViewById(R.id.flowerBurstView);

        btnBack.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        ivCover.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                openPreview();
            }
        });
        btnVote.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                voteWork();
            }
        });
        btnShare.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                shareWork();
            }
        });
    }

    public final void setupRecommendList() {
        // Two vertical columns, with items allowed to move between spans to fill gaps left by
        // uneven heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerRecommend.setLayoutManager(layoutManager);
        recyclerRecommend.setNestedScrollingEnabled(false);
        recyclerRecommend.setHasFixedSize(false);
        // With no item animator, setData swaps content without change animations.
        recyclerRecommend.setItemAnimator(null);
        workAdapter = new WorkListAdapter2(this);
        workAdapter.setOnWorkClickListener(new WorkListAdapter2.OnWorkClickListener() {
            @Override
            public void onWorkClick(KaCommonModels.WorkItem item) {
                // An item without a share code cannot be opened, and tapping the work already
                // shown does nothing.
                if (item == null || TextUtils.isEmpty(item.shareCode)) {
                    ToastUtils.show(KaArtworkDetailActivity.this, "作品信息不完整");
                    return;
                }
                if (TextUtils.equals(shareCode, item.shareCode)) {
                    return;
                }
                // Opens the tapped work through another launch of this same screen; if the intent
                // reaches this instance instead, onNewIntent does the reload.
                Intent intent = new Intent(KaArtworkDetailActivity.this, KaArtworkDetailActivity.class);
                intent.putExtra(EXTRA_SHARE_CODE, item.shareCode);
                startActivity(intent);
            }
        });
        recyclerRecommend.setAdapter(workAdapter);
    }

    public final void loadDetail(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "作品信息不完整");
            finish();
            return;
        }
        // The call is stored before it is enqueued, which makes it the one its callbacks accept.
        detailCall = apiService.getWorkDetail(code);
        detailCall.enqueue(new Callback<BaseResponse<KaCommonModels.WorkDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.WorkDetail>> call, Response<BaseResponse<KaCommonModels.WorkDetail>> response) {
                if (call != detailCall) {
                    return;
                }
                BaseResponse<KaCommonModels.WorkDetail> body = response.body();
                // A missing body, a non-success flag or absent data all count as failure and close
                // the screen, since there is nothing to show.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaArtworkDetailActivity.this, "作品详情加载失败");
                    finish();
                    return;
                }
                workDetail = body.getData();
                // The server's code is preferred and the requested one is used when it is null, so
                // later comparisons use what the server returned.
                shareCode = workDetail.shareCode == null ? code : workDetail.shareCode;
                bindDetail();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.WorkDetail>> call, Throwable t) {
                if (call != detailCall) {
                    return;
                }
                ToastUtils.show(KaArtworkDetailActivity.this, "网络有点慢，等会再来");
                finish();
            }
        });
    }

    private void bindDetail() {
        if (workDetail == null) {
            return;
        }
        tvName.setText(WorkFormatter.getName(workDetail));
        tvAgeGroup.setText(WorkFormatter.getAgeGroup(workDetail));
        tvCategory.setText(WorkFormatter.getCategory(workDetail));
        tvFlower.setText(WorkFormatter.formatFlowerCount(workDetail.validVoteCount));
        // Example: a remainingVoteCount of 3 puts 3 into the message, while 0 or below shows the
        // used-up message.
        if (workDetail.remainingVoteCount > 0) {
            tvRemain.setText("今天还可以再送 " + workDetail.remainingVoteCount + " 朵小红花");
        } else {
            tvRemain.setText("今天的小红花已经送完啦");
        }
        // Any positive myVotedToday counts as voted. The button is dimmed to 0.72 alpha but stays
        // clickable, and voteWork then answers with a toast.
        boolean votedToday = workDetail.myVotedToday > 0;
        btnVote.setText(votedToday ? "今天已送小红花" : "送一朵小红花");
        btnVote.setAlpha(votedToday ? 0.72f : 1f);

        // detailUrl is preferred, and an empty or null value falls back to thumbUrl, the same rule
        // openPreview uses.
        String coverUrl = !TextUtils.isEmpty(workDetail.detailUrl) ? workDetail.detailUrl : workDetail.thumbUrl;
        Glide.with(this)
                .load(coverUrl)
                .placeholder(R.drawable.ka_bg_card_purple)
                .error(R.drawable.ka_bg_card_pink)
                .fitCenter()
                .dontAnimate()
                .into(ivCover);
        // The list is handed over even when it is null or empty; the visibility lines below then
        // show either the grid with its title or the empty text.
        workAdapter.setData(workDetail.recommendWorks);
        boolean empty = workDetail.recommendWorks == null || workDetail.recommendWorks.isEmpty();
        tvRecommendTitle.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerRecommend.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            refreshRecommendLayout();
        }
    }

    // Re-assign spans and re-measure the grid once the new items are attached.
    public final void refreshRecommendLayout() {
        // Posting defers the work until the new items are attached. The parent is also asked to
        // lay out again because the grid's height can change with the new content.
        recyclerRecommend.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerRecommend.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
                recyclerRecommend.requestLayout();
                View parent = (View) recyclerRecommend.getParent();
                if (parent != null) {
                    parent.requestLayout();
                }
            }
        });
    }

    public final void openPreview() {
        if (workDetail == null) {
            return;
        }
        String imageUrl = !TextUtils.isEmpty(workDetail.detailUrl) ? workDetail.detailUrl : workDetail.thumbUrl;
        // No preview opens when both URLs are empty.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        startActivity(KaImagePreviewActivity.newIntent(this, imageUrl, WorkFormatter.getName(workDetail)));
    }

    public final void voteWork() {
        // Checks run in order: nothing loaded or a request already in flight, then already voted
        // today, then no votes left. Only after all of them pass is voting set and the request
        // sent.
        if (workDetail == null || voting) {
            return;
        }
        if (workDetail.myVotedToday > 0) {
            ToastUtils.show(this, "今天已经送过小红花啦");
            return;
        }
        if (workDetail.remainingVoteCount <= 0) {
            ToastUtils.show(this, "今天的小红花已经送完啦");
            return;
        }
        voting = true;
        voteCall = apiService.voteWork(workDetail.shareCode);
        voteCall.enqueue(new Callback<BaseResponse<KaAppModels.VoteRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.VoteRes>> call, Response<BaseResponse<KaAppModels.VoteRes>> response) {
                if (call != voteCall) {
                    return;
                }
                // The flag is cleared before the body is checked, so a failed response allows
                // another attempt.
                voting = false;
                BaseResponse<KaAppModels.VoteRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    // Uses the server's error text when there is one, and a generic failure
                    // message otherwise.
                    String msg = body == null || TextUtils.isEmpty(body.getErrorMessage()) ? "送小红花失败" : body.getErrorMessage();
                    ToastUtils.show(KaArtworkDetailActivity.this, msg);
                    return;
                }
                // Applies the result locally instead of reloading: it marks the work as voted,
                // takes the new counts from the response, and rebinds so the text and dimmed
                // button update before the animation plays.
                workDetail.myVotedToday = 1;
                workDetail.validVoteCount = body.getData().validVoteCount;
                workDetail.remainingVoteCount = body.getData().remainingVoteCount;
                bindDetail();
                playFlowerAnimation();
                ToastUtils.show(KaArtworkDetailActivity.this, TextUtils.isEmpty(body.getData().tip) ? "送出一朵小红花啦" : body.getData().tip);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.VoteRes>> call, Throwable t) {
                if (call != voteCall) {
                    return;
                }
                voting = false;
                ToastUtils.show(KaArtworkDetailActivity.this, "网络有点忙，等会再试试");
            }
        });
    }

    public final void playFlowerAnimation() {
        if (flowerBurstView == null || btnVote == null) {
            return;
        }
        int[] buttonLocation = new int[2];
        int[] overlayLocation = new int[2];
        btnVote.getLocationOnScreen(buttonLocation);
        flowerBurstView.getLocationOnScreen(overlayLocation);
        // Converts the button's centre into overlay-local coordinates. Example: button at screen
        // (100, 800), overlay at (0, 200), size 300x120 gives (100 - 0 + 150, 800 - 200 + 60) =
        // (250, 660).
        float centerX = buttonLocation[0] - overlayLocation[0] + btnVote.getWidth() / 2f;
        float centerY = buttonLocation[1] - overlayLocation[1] + btnVote.getHeight() / 2f;
        flowerBurstView.playBurst(centerX, centerY);
    }

    public final void shareWork() {
        if (workDetail == null) {
            return;
        }
        // The share log is sent without waiting, and its empty callbacks mean its outcome never
        // affects sharing. A null exhibitionCode is sent as an empty string.
        apiService.shareLog(new KaAppModels.ShareLogReq(
                        workDetail.exhibitionCode == null ? "" : workDetail.exhibitionCode,
                        2,
                        workDetail.shareCode,
                        4))
                .enqueue(new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                    }
                });
        // Sharing starts at once, independent of the log request.
        ShareHelper.shareWork(this, workDetail);
    }

    public final void resetViews() {
        // With workDetail null, the vote, share and preview actions return early until the next
        // detail binds.
        workDetail = null;
        voting = false;
        // Dropping voteCall makes a pending vote response for the previous work fail its identity
        // check.
        voteCall = null;
        tvName.setText("");
        tvAgeGroup.setText("");
        tvCategory.setText("");
        tvFlower.setText("");
        tvRemain.setText("");
        btnVote.setText("送一朵小红花");
        btnVote.setAlpha(1f);
        // Clearing through Glide stops any pending cover load, so an old image cannot appear after
        // the reset.
        Glide.with(this).clear(ivCover);
        ivCover.setImageDrawable(null);
        if (workAdapter != null) {
            workAdapter.setData(new ArrayList<KaCommonModels.WorkItem>());
        }
        tvRecommendTitle.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        recyclerRecommend.setVisibility(View.GONE);
        // Returns the grid to the top for the next work's list.
        recyclerRecommend.scrollToPosition(0);
    }

    public final String extractShareCode(Intent intent) {
        if (intent == null) {
            return "";
        }
        String value = intent.getStringExtra(EXTRA_SHARE_CODE);
        // Surrounding whitespace is removed, so an extra of " abc " yields "abc".
        return value == null ? "" : value.trim();
    }
}
