// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout is
// not on Maven Central). Written from the app's calls. It wraps one scrolling child: pulling down at the top
// refreshes, pulling up at the bottom (or, with auto load-more, scrolling to the bottom) loads more, until the
// no-more-data mark is set.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Unlike the library, which moves the content under a drawn header or footer as the user pulls,
 * this layout draws nothing and never takes a touch: it only watches the pull and the child's
 * scrolling to call the listeners.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private interface Call {
        void run(SmartRefreshLayout layout);
    }

    private Call refreshCall;
    private Call loadMoreCall;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private boolean gestureUsed;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshCall = layout -> listener.onRefresh(layout);
    }

    public void setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        loadMoreCall = layout -> listener.onLoadMore(layout);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    @Override
    public void autoRefresh() {
        post(this::startRefresh);
    }

    private void startRefresh() {
        if (!refreshEnabled || refreshing || loading || refreshCall == null) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        refreshCall.run(this);
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || noMoreData || refreshing || loading || loadMoreCall == null) {
            return;
        }
        loading = true;
        loadMoreCall.run(this);
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    /**
     * The success flag is ignored here, while the library's header shows a finished or failed
     * state from it.
     */
    @Override
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    @Override
    public void finishRefresh(int delay) {
        postDelayed(this::finishRefresh, delay);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    @Override
    public void finishLoadMore(int delay) {
        postDelayed(this::finishLoadMore, delay);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
    }

    /**
     * The success flag is ignored here too, while the library's footer shows it.
     */
    @Override
    public void finishLoadMore(int delay, boolean success, boolean noMore) {
        postDelayed(() -> {
            loading = false;
            if (noMore) {
                noMoreData = true;
            }
        }, delay);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (autoLoadMore && !v.canScrollVertically(1)) {
                    startLoadMore();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                gestureUsed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!gestureUsed && content != null) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) {
                        gestureUsed = true;
                        startRefresh();
                    } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                        gestureUsed = true;
                        startLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
}
