/*
 * Shows the share sheet's layout and turns its four buttons into actions. Close dismisses the
 * sheet; the two WeChat buttons log a tracking event and send the recommendation as a web page to
 * a chat or to moments through WeChatShareHelper; the last button logs an event and passes the
 * recommendation to GameLinkHelper. setRecommendData must be called before a share button is
 * tapped. Without data, the WeChat buttons only show an error toast, while the last button passes
 * null on.
 */
package com.renriren.more.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.renriren.more.R;
import com.renriren.more.data.RecommendData;
import com.renriren.track.Tracker;

public class ShareDialogFragment extends DialogFragment {
    /**
     * Held only in this field and never written to the fragment's arguments or saved state, so any
     * new instance needs setRecommendData again.
     */
    private RecommendData recommendData;
    
    private Button btnWechat;
    private Button btnTimeline;
    private Button btnMore;

    /**
     * getContext is null once the fragment is detached, so the call is skipped rather than handing
     * on a null context.
     */
    private void openRecommendation() {
        if (getContext() != null) {
            GameLinkHelper.shareRecommendation(getContext(), recommendData);
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onInviteFriendClicked(View v) {
        Tracker.track("0004", "游戏推广", "邀请朋友");
        shareToWeChat(SendMessageToWX.Req.WXSceneSession);
        dismiss();
    }

    private void onMomentsClicked(View v) {
        Tracker.track("0004", "游戏推广", "朋友圈");
        shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
        dismiss();
    }

    private void onMoreInviteClicked(View v) {
        Tracker.track("0004", "游戏推广", "更多邀请");
        openRecommendation();
        dismiss();
    }

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    /**
     * The first image URL becomes the thumbnail source, so the list needs at least one entry. The
     * empty web URL makes shareWebpage fall back to its default link. The title fills
     * shareWebpage's gName slot, which goes into the message title, and the game name fills
     * userName, which becomes the link's name query parameter.
     */
    private void shareToWeChat(int scene) {
        if (recommendData == null) {
            Toast.makeText(getContext(), "参数异常！", Toast.LENGTH_LONG).show();
            return;
        }
        String title = recommendData.getTitle();
        String description = recommendData.getDescription();
        String webUrl = "";
        String imageUrl = recommendData.getImageUrlsList().get(0);
        String gName = recommendData.getName();
        
        WeChatShareHelper.shareWebpage(getContext(), title, description, webUrl, imageUrl, scene, gName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化视图
        btnWechat = view.findViewById(R.id.btn_wechat);
        btnTimeline = view.findViewById(R.id.btn_timeline);
        btnMore = view.findViewById(R.id.btn_more);
        View btnClose = view.findViewById(R.id.btn_close);

        // 设置点击事件
        btnClose.setOnClickListener(this::onCloseClicked);
        btnWechat.setOnClickListener(this::onInviteFriendClicked);
        btnTimeline.setOnClickListener(this::onMomentsClicked);
        btnMore.setOnClickListener(this::onMoreInviteClicked);
    }

    /**
     * The value is read when a share button is clicked, not when the view is built, so it can be
     * set before or after showing.
     */
    public void setRecommendData(RecommendData recommendData) {
        this.recommendData = recommendData;
    }
}
