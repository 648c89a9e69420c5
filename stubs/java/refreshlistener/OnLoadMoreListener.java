// Stand-in: SmartRefreshLayout's load-more listener; callers implement one of the two forms.
package refreshlistener;

public interface OnLoadMoreListener {
    default void g(com.scwang.smartrefresh.layout.api.RefreshLayout handle) {
    }

    default void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout handle) {
    }
}
