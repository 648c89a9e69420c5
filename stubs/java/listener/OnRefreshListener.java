// Stand-in: SmartRefreshLayout's refresh listener (another renamed package).
package listener;

public interface OnRefreshListener {
    void onRefresh(refresh.RefreshHandle handle);
}
