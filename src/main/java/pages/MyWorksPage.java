/*
 * Lists the user's works as rows built in code inside a scroll view. It shows either the host's
 * current exhibition or, when the history argument is set, every exhibition, by passing a null
 * code to getMyWorks. onViewCreated starts the first load. After that, onShown reloads only when
 * forced or when nothing has loaded yet, and refresh reloads only when forced or after a load has
 * started. The loaded flag is set before the request goes out and is cleared only on a network
 * failure. Taps on a row and on its 改名 link are handed to the host, which must be a
 * KaMyExhibitionActivity.
 */
package pages;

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

import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.my.KaMyExhibitionActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;
import util.WorkFormatter;

/**
 * My works: in this exhibition, or (history) in every exhibition. Each shows its review state and flowers; a tap
 * opens it (as my exhibition decides by its state), 改名 renames it.
 */
public class MyWorksPage extends Fragment implements ExhibitionPage {
    /**
     * Key of the boolean argument that load reads to choose between this exhibition and history.
     */
    private static final String ARG_HISTORY = "history";

    /**
     * Holds the rows. It is null until onCreateView runs, so load returns early when it is called
     * before the view exists.
     */
    private LinearLayout listLayout;
    /**
     * Becomes true when a request is sent and false only in onFailure. An unsuccessful or empty
     * answer leaves it true.
     */
    private boolean loaded;

    /**
     * Keeps the mode in the fragment arguments, so a page re-created by the fragment manager keeps
     * it.
     */
    public static MyWorksPage newInstance(boolean history) {
        MyWorksPage page = new MyWorksPage();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HISTORY, history);
        page.setArguments(args);
        return page;
    }

    /**
     * Throws if the fragment is detached, or if another activity class hosts it.
     */
    private KaMyExhibitionActivity host() {
        return (KaMyExhibitionActivity) requireActivity();
    }

    /**
     * Builds the views without a layout resource: a vertical list with 12 dp padding inside a
     * ScrollView.
     */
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
        load();
    }

    /**
     * After a successful load, onShown(false) does nothing. After a failed load, loaded is false
     * again, so it retries.
     */
    @Override
    public void onShown(boolean force) {
        if (force || !loaded) {
            load();
        }
    }

    /**
     * refresh(false) skips a page that never loaded and leaves its first load to being shown.
     */
    @Override
    public void refresh(boolean force) {
        if (force || loaded) {
            load();
        }
    }

    private void load() {
        if (listLayout == null) {
            return;
        }
        boolean history = requireArguments().getBoolean(ARG_HISTORY);
        String code = host().getExhibitionCode();
        // In current-exhibition mode with no code yet, it returns without setting loaded, so a
        // later onShown tries again.
        if (!history && TextUtils.isEmpty(code)) {
            return;
        }
        loaded = true;
        host().getGalraTiaService().getMyWorks(history ? null : code).enqueue(new Callback<BaseResponse<List<KaCommonModels.WorkItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<KaCommonModels.WorkItem>>> call,
                                   Response<BaseResponse<List<KaCommonModels.WorkItem>>> response) {
                BaseResponse<List<KaCommonModels.WorkItem>> body = response.body();
                // The answer can come after the fragment is detached. Returning here keeps
                // requireContext from throwing.
                if (!isAdded()) {
                    return;
                }
                // Old rows are cleared only when an answer arrives, so they stay visible while
                // loading and after a failure.
                listLayout.removeAllViews();
                // A failed body, null data and an empty list all give one message line, worded for
                // the mode.
                if (body == null || !body.isSuccess() || body.getData() == null || body.getData().isEmpty()) {
                    addLine(history ? "还没有参加过画展哦" : "这期还没有投稿，快去把作品送进画展吧");
                    return;
                }
                for (KaCommonModels.WorkItem item : body.getData()) {
                    addWork(item, history);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<KaCommonModels.WorkItem>>> call, Throwable t) {
                loaded = false;
                if (isAdded()) {
                    ToastUtils.show(requireContext(), "我的作品加载失败");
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

    /**
     * Each row has the work text, which opens the work, and a 改名 link at the end.
     */
    private void addWork(KaCommonModels.WorkItem item, boolean history) {
        LinearLayout row = new LinearLayout(requireContext());
        TextView text = new TextView(requireContext());
        // Status 1 shows 已入展 and 2 shows 未通过. Any other value shows 审核中. The remark is added only
        // for 2, e.g. 2 with remark "模糊" gives "未通过（模糊）".
        String status = (item.reviewStatus == 1 ? "已入展" : item.reviewStatus == 2 ? "未通过" : "审核中")
                + (item.reviewStatus == 2 && !TextUtils.isEmpty(item.reviewRemark) ? "（" + item.reviewRemark + "）" : "");
        // The exhibition name comes first only in history mode. For example, "冬季", an empty name,
        // status 1 and 3 votes give "冬季 · 未命名作品 · 已入展 · 3 朵小红花".
        text.setText((history && !TextUtils.isEmpty(item.exhibitionName) ? item.exhibitionName + " · " : "")
                + WorkFormatter.getName(item) + " · " + status + " · " + WorkFormatter.formatFlowerCount(item.validVoteCount));
        int pad = ToastUtils.dpToPx(requireContext(), 8);
        text.setPadding(0, pad, pad, pad);
        text.setOnClickListener(v -> host().openWork(item));
        // Zero width with weight 1 lets the text fill whatever the rename link leaves.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView rename = new TextView(requireContext());
        rename.setText("改名");
        rename.setPadding(pad, pad, 0, pad);
        rename.setOnClickListener(v -> host().showRenameDialog(item));
        row.addView(rename);
        listLayout.addView(row);
    }
}
