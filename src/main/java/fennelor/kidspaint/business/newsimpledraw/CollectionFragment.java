/*
 * Shows the user's saved favorites as a single-column list: the favorite ids held by FavoriteStore
 * are sent in one getMainListByIds request and the returned articles fill a WaterfallAdapter.
 * onCreateView builds the views, creates a fresh adapter and starts the first load, and
 * pull-to-refresh repeats that load after a one-second delay. The load callbacks share the adapter
 * and rootView with the empty-view toggle, so onCreateView has to run before any load. Bitmaps
 * shared from list items go to the host activity when it is an NSDMainActivity.
 */
package fennelor.kidspaint.business.newsimpledraw;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.detail.FavoriteStore;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMainList;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.business.newsimpledraw.model.IdsDTO;
import fennelor.kidspaint.business.newsimpledraw.searchlist.WaterfallAdapter;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * 收藏列表
 */
public class CollectionFragment extends Fragment implements WaterfallAdapter.ShareBitmapListener {
    /**
     * Page passed to loadPage. Refresh sets it back to 1, and load-more never changes it.
     */
    private int pageNumber = 1;
    private WaterfallAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Inflated once, then reused by onCreateView whenever it is already set.
     */
    private View rootView;

    private RelativeLayout topLayout;
    private TextView titleText;
    private ImageView backButton;

    /**
     * Requests every favorite in one call. The page only decides whether the result replaces the
     * list (1) or is appended after the current items. With no favorites no request is sent, and
     * the list is cleared at once.
     */
    private void loadPage(final int page) {
        IdsDTO params = new IdsDTO();

        Set<String> ids = FavoriteStore.loadLoves(getContext());
        if (ids == null || ids.size() <= 0) {
            // 没有收藏，直接清空显示
            adapter.replaceItems(new ArrayList<>()); // 清空
            updateEmptyView();
            return;
        }
        // Turns the stored string ids into integers in the set's iteration order, so {"12","7"}
        // may become [12, 7] or [7, 12]. An id that is not a decimal integer makes Integer.valueOf
        // throw NumberFormatException.
        Integer[] idInts = new Integer[ids.size()];
        int i = 0;
        for (String s : ids) {
            idInts[i++] = Integer.valueOf(s);
        }
        params.setIds(idInts);

        NetworkApi.instance.getZjNetworkService().getMainListByIds(params)
                .enqueue(new Callback<BaseResponse<ArticleMainList>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArticleMainList>> call, Response<BaseResponse<ArticleMainList>> response) {
                        // A missing body or result leaves the current items as they are, but the
                        // empty view is still updated.
                        if (response.body() != null && response.body().getResult() != null) {
                            if (page == 1) {
                                adapter.replaceItems(response.body().getResult().getList());
                            } else {
                                adapter.insertItems(adapter.getItemCount(),
                                        response.body().getResult().getList());
                            }
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArticleMainList>> call, Throwable t) {
                        // On failure the list keeps its previous contents, and the empty view
                        // reflects them.
                        AppLogger.log("" + t.getMessage());
                        updateEmptyView();
                    }
                });

    }

    /**
     * Shows empty_gallery when the adapter holds no data and hides it otherwise. It returns
     * quietly if the view or adapter does not exist yet, because a callback may arrive then.
     */
    private void updateEmptyView() {
        if (rootView == null)
            return;
        if (adapter == null)
            return;
        View emptyView = rootView.findViewById(R.id.empty_gallery);
        if (emptyView == null)
            return;

        if (adapter.getDataCount() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShareBitmap(Bitmap bitmap) {
        if (getActivity() instanceof NSDMainActivity) {
            ((NSDMainActivity) getActivity()).saveBitmap(bitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(rootView == null) {
            rootView = inflater.inflate(R.layout.nsd_activity_main_water_fall, container, false);
        }

        topLayout = rootView.findViewById(R.id.topLayout);
        // On this screen the top bar is shown with a title, and the back button finishes the host
        // activity.
        topLayout.setVisibility(View.VISIBLE);

        titleText = rootView.findViewById(R.id.titleText);
        titleText.setText("我的收藏");

        backButton = rootView.findViewById(R.id.back);
        backButton.setOnClickListener(new ClickEffectListener(getActivity()) {
            @Override
            public void onEffectClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        refreshLayout = rootView.findViewById(R.id.refreshlayout);

        recyclerView = rootView.findViewById(R.id.rv_waterfall);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // With a single span, the staggered manager lays items out as a plain vertical list.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); // 防止item 交换位置
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter is built on every view creation, so the list is filled from the network
        // again each time.
        adapter = new WaterfallAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        loadPage(pageNumber);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
                // Reloads page 1 after one second. finishRefresh runs as soon as the request is
                // queued, so the indicator closes before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        loadPage(pageNumber);
                        refreshHandle.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
                // Load-more only closes its indicator after one second and requests nothing,
                // because all favorites arrive in a single call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshHandle.finishLoadMore();
                    }
                }, 1000);
            }
        });

        return rootView;
    }
}
