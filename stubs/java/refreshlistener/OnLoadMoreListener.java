// Stand-in: SmartRefreshLayout's load-more listener; callers implement one of the two forms.
package refreshlistener;

public interface OnLoadMoreListener {
    default void g(refresh.RefreshHandle handle) {
    }

    default void onLoadMore(refreshapi.RefreshHandle handle) {
    }
}
