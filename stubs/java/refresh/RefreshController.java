// Stand-in: the SmartRefreshLayout refresh handle under another renamed name (see refresh.RefreshHandle).
package refresh;

public interface RefreshController extends RefreshHandle {
}
