/*
 * Builds one tab of the exhibition hall in code: a two-column staggered grid of works with an
 * empty-state text laid over it. It relies on its host being KaExhibitionHallActivity and reads
 * the exhibition code, filter values and API service from it at request time. setActive fetches
 * the first page for this tab's sort. A loaded flag guards it, so repeat activations reuse the
 * list. Taps open the detail screen, vote through voteWork, or hand the work to ShareHelper.
 */
package com.galratia.ui.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galratia.app.model.KaAppModels;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import fennelor.kidspaint.share.ShareHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;

/**
 * One page of the hall: the exhibition's works in one sort order ("latest", "hot", "featured"), filtered by the
 * hall's age group, category and source chips. A tap opens the work; its buttons vote and share.
 */
public class DanceTypes extends Fragment {
    private static final String ARG_SORT = "sort";
    /**
     * Only page 1 is ever requested, so the grid holds at most one page of this size.
     */
    private static final int PAGE_SIZE = 20;

    private WorkListAdapter adapter;
    private TextView emptyView;
    /**
     * Set when a load starts and cleared on network failure, so a failed load is retried on the
     * next setActive.
     */
    private boolean loaded;

    /**
     * The sort travels in the arguments, which the framework restores when it recreates the
     * fragment.
     */
    public static DanceTypes newInstance(String sort) {
        DanceTypes page = new DanceTypes();
        Bundle args = new Bundle();
        args.putString(ARG_SORT, sort);
        page.setArguments(args);
        return page;
    }

    /**
     * Casts the host, so the fragment works only inside KaExhibitionHallActivity; anywhere else
     * this throws ClassCastException.
     */
    private KaExhibitionHallActivity hall() {
        return (KaExhibitionHallActivity) requireActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new WorkListAdapter(requireActivity());
        adapter.setWorkClickListener(new WorkListAdapter.WorkClickListener() {
            @Override
            public void onDetail(KaCommonModels.WorkItem item) {
                Intent intent = new Intent(requireContext(), KaArtworkDetailActivity.class);
                // The detail screen finds the work by its share code.
                intent.putExtra(KaArtworkDetailActivity.EXTRA_SHARE_CODE, item.shareCode);
                startActivity(intent);
            }

            @Override
            public void onVote(KaCommonModels.WorkItem item, int position) {
                vote(item, position);
            }

            @Override
            public void onShare(KaCommonModels.WorkItem item) {
                ShareHelper.shareWork(requireActivity(), hall().getExhibitionCode(), item);
            }
        });
        list.setAdapter(adapter);
        root.addView(list);
        emptyView = new TextView(requireContext());
        emptyView.setText("这里还没有作品哦");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes reload true, so a recreated view, whose adapter is new and empty, always fetches
        // again even though loaded is still set.
        if (!TextUtils.isEmpty(hall().getExhibitionCode())) {
            setActive(true);
        }
    }

    /** Shows the page: loads its works when reload is asked or nothing was loaded yet. */
    public void setActive(boolean reload) {
        // Skips when the view isn't built yet, when the hall has no exhibition code, or when a
        // load already ran and no reload is asked.
        if (adapter == null || TextUtils.isEmpty(hall().getExhibitionCode()) || (loaded && !reload)) {
            return;
        }
        // Set before the request, so a second call while it is in flight doesn't send another.
        loaded = true;
        KaExhibitionHallActivity hall = hall();
        // Filters are read from the hall now, so changing them and then calling setActive(true)
        // refetches with the new values; null filters are left out of the query.
        hall.apiService.getWorks(hall.getExhibitionCode(), hall.getAgeGroupId(), hall.getCategoryId(), hall.getSourceType(),
                requireArguments().getString(ARG_SORT), 1, PAGE_SIZE).enqueue(new Callback<BaseResponse<KaAppModels.WorksPageRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.WorksPageRes>> call, Response<BaseResponse<KaAppModels.WorksPageRes>> response) {
                BaseResponse<KaAppModels.WorksPageRes> body = response.body();
                // The reply can arrive after the fragment is detached, when requireContext would
                // throw, so binding stops here.
                if (!isAdded()) {
                    return;
                }
                boolean ok = body != null && body.isSuccess() && body.getData() != null;
                // A refused or empty reply clears the grid rather than keeping the old works, and
                // the empty text then shows.
                adapter.setItems(ok ? body.getData().list : null);
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.WorksPageRes>> call, Throwable t) {
                // Only network failures reset the flag; a refused reply stays marked loaded until
                // a reload is asked.
                loaded = false;
                if (isAdded()) {
                    ToastUtils.show(requireContext(), "作品加载失败");
                }
            }
        });
    }

    private void vote(KaCommonModels.WorkItem item, int position) {
        // Without a share code there is nothing to send to voteWork.
        if (item == null || TextUtils.isEmpty(item.shareCode)) {
            return;
        }
        hall().apiService.voteWork(item.shareCode).enqueue(new Callback<BaseResponse<KaAppModels.VoteRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.VoteRes>> call, Response<BaseResponse<KaAppModels.VoteRes>> response) {
                BaseResponse<KaAppModels.VoteRes> body = response.body();
                if (!isAdded()) {
                    return;
                }
                if (body != null && body.isSuccess() && body.getData() != null) {
                    // Uses the position captured when the vote was tapped; the new count in the
                    // reply is not read here.
                    adapter.updateItem(position);
                    ToastUtils.show(requireContext(), TextUtils.isEmpty(body.getData().tip) ? "送出一朵小红花啦" : body.getData().tip);
                } else {
                    // A refused vote shows the server's msg; with no body at all a fixed failure
                    // text is shown.
                    ToastUtils.show(requireContext(), body == null ? "送小红花失败" : body.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.VoteRes>> call, Throwable t) {
                if (isAdded()) {
                    ToastUtils.show(requireContext(), "网络有点忙，等会再试试");
                }
            }
        });
    }
}
