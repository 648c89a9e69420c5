// Stand-in: SmartRefreshLayout's load-more listener (another renamed package).
package listener;

public interface OnLoadMoreListener {
    void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout handle);
}
