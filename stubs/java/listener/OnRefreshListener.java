// Stand-in: SmartRefreshLayout's refresh listener (another renamed package).
package listener;

public interface OnRefreshListener {
    void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout handle);
}
