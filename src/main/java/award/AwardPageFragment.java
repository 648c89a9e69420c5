package award;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.exhibition.KaArtworkDetailActivity;

import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * One award's winners in an exhibition: each work's name, age group and flowers; a tap opens the work.
 */
public class AwardPageFragment extends Fragment {
    private static final String ARG_CODE = "exhibition_code";
    private static final String ARG_AWARD_TYPE = "award_type";

    private LinearLayout listLayout;

    public static AwardPageFragment newInstance(String exhibitionCode, int awardType) {
        AwardPageFragment page = new AwardPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, exhibitionCode);
        args.putInt(ARG_AWARD_TYPE, awardType);
        page.setArguments(args);
        return page;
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
        load();
        return scrollView;
    }

    private void load() {
        ServiceFactory.create(requireContext())
                .getAwardResults(requireArguments().getString(ARG_CODE), requireArguments().getInt(ARG_AWARD_TYPE))
                .enqueue(new Callback<BaseResponse<KaAppModels.AwardResultRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAppModels.AwardResultRes>> call,
                                           Response<BaseResponse<KaAppModels.AwardResultRes>> response) {
                        BaseResponse<KaAppModels.AwardResultRes> body = response.body();
                        if (!isAdded()) {
                            return;
                        }
                        if (body == null || !body.isSuccess() || body.getData() == null) {
                            addLine(body == null || TextUtils.isEmpty(body.getErrorMessage()) ? "获奖名单还没有公布" : body.getErrorMessage());
                            return;
                        }
                        if (body.getData().list.isEmpty()) {
                            addLine("这个奖项还没有获奖作品");
                        }
                        for (KaCommonModels.WorkItem work : body.getData().list) {
                            addWork(body.getData().awardName, work);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAppModels.AwardResultRes>> call, Throwable t) {
                        if (isAdded()) {
                            addLine("网络有点慢，等会再来看看吧");
                        }
                    }
                });
    }

    private TextView addLine(String text) {
        TextView line = new TextView(requireContext());
        int pad = ToastUtils.dpToPx(requireContext(), 8);
        line.setPadding(0, pad, 0, pad);
        line.setText(text);
        listLayout.addView(line);
        return line;
    }

    private void addWork(String awardName, KaCommonModels.WorkItem work) {
        TextView line = addLine(awardName + "：" + WorkFormatter.getName(work) + " · " + WorkFormatter.getAgeGroup(work)
                + " · " + WorkFormatter.formatFlowerCount(work.validVoteCount));
        line.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), KaArtworkDetailActivity.class);
            intent.putExtra(KaArtworkDetailActivity.EXTRA_SHARE_CODE, work.shareCode);
            startActivity(intent);
        });
    }
}
