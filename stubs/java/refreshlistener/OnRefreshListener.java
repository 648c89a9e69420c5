// Stand-in: SmartRefreshLayout's refresh listener; callers implement one of the two forms.
package refreshlistener;

public interface OnRefreshListener {
    default void b(refresh.RefreshHandle handle) {
    }

    default void onRefresh(refreshapi.RefreshHandle handle) {
    }
}
