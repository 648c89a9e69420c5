// Stand-in: the SmartRefreshLayout refresh handle under another renamed package (see refresh.RefreshHandle).
package refreshapi;

public interface RefreshHandle extends refresh.RefreshHandle {
}
