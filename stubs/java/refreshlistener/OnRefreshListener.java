// Stand-in: SmartRefreshLayout's refresh listener; callers implement one of the two forms.
package refreshlistener;

public interface OnRefreshListener {
    default void b(com.scwang.smartrefresh.layout.api.RefreshLayout handle) {
    }

    default void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout handle) {
    }
}
