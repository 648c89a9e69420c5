/*
 * Shows a scrolling column of reward rows from the exhibition service. The list loads when the
 * view is created and again on each refresh, and each answer replaces the rows already shown. The
 * host activity supplies the service and handles the certificate and claim taps.
 */
package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galratia.app.model.KaAppModels;
import com.galratia.common.bean.BaseResponse;
import com.galratia.ui.my.KaMyExhibitionActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * My rewards: each award with its work, its certificate, and the ad-free time to claim where the award gives one.
 */
public class MyRewardsPage extends Fragment implements Refreshable {
    /**
     * Null until onCreateView runs; refresh does nothing while it is null.
     */
    private LinearLayout listLayout;

    /**
     * Throws ClassCastException if the page is attached to any other activity.
     */
    private KaMyExhibitionActivity host() {
        return (KaMyExhibitionActivity) requireActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        int pad = ToastUtils.dpToPx(requireContext(), 12);
        listLayout.setPadding(pad, pad, pad, pad);
        scrollView.addView(listLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads as soon as the view exists, so the first display needs no call from outside.
        refresh();
    }

    @Override
    public void refresh() {
        if (listLayout == null) {
            return;
        }
        host().getGalraTiaService().getMyRewards().enqueue(new Callback<BaseResponse<List<KaAppModels.MyRewardItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<KaAppModels.MyRewardItem>>> call,
                                   Response<BaseResponse<List<KaAppModels.MyRewardItem>>> response) {
                BaseResponse<List<KaAppModels.MyRewardItem>> body = response.body();
                // A response can arrive after the fragment is detached, when requireContext would
                // throw.
                if (!isAdded()) {
                    return;
                }
                // Clearing first keeps repeated refreshes from stacking rows. A null body, an
                // unsuccessful answer, or null or empty data all show the same single placeholder
                // line.
                listLayout.removeAllViews();
                if (body == null || !body.isSuccess() || body.getData() == null || body.getData().isEmpty()) {
                    listLayout.addView(addText("还没有获得勋章，继续加油哦"));
                    return;
                }
                for (KaAppModels.MyRewardItem item : body.getData()) {
                    addReward(item);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<KaAppModels.MyRewardItem>>> call, Throwable t) {
                // A network failure only shows a toast and leaves the rows already shown in place.
                if (isAdded()) {
                    ToastUtils.show(requireContext(), "我的勋章加载失败");
                }
            }
        });
    }

    /**
     * Creates a padded line without attaching it; the caller adds it where it belongs.
     */
    private TextView addText(String text) {
        TextView line = new TextView(requireContext());
        int pad = ToastUtils.dpToPx(requireContext(), 8);
        line.setPadding(pad, pad, pad, pad);
        line.setText(text);
        return line;
    }

    private void addReward(KaAppModels.MyRewardItem item) {
        LinearLayout row = new LinearLayout(requireContext());
        TextView text = addText(item.reward.awardName + " · " + WorkFormatter.getName(item.work));
        // Zero width with weight 1 gives the title whatever space the certificate and claim labels
        // leave over.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView certificate = addText("证书");
        // Each lambda captures its own item, so every row opens its own certificate.
        certificate.setOnClickListener(v -> host().showCertificate(item.work, item.reward));
        row.addView(certificate);
        // Only awards with positive vipDays get a claim label. A claimStatus of 1 reads as claimed
        // and any other value offers the claim, and the label stays tappable in both states.
        if (item.reward.vipDays > 0) {
            TextView claim = addText(item.reward.claimStatus == 1 ? "已领取" : "领无广告");
            claim.setOnClickListener(v -> host().tryClaimAdFreeReward(item.work, item.reward));
            row.addView(claim);
        }
        listLayout.addView(row);
    }
}
