// Stand-in: the SmartRefreshLayout refresh handle under another renamed name (see refresh.RefreshHandle), with the
// two finish calls that its callers make under their library names.
package refresh;

public interface RefreshController extends RefreshHandle {

    /** Ends the refresh, successful or not (S). */
    default void finishRefresh(boolean success) {
        S(success);
    }

    /** Ends loading more after delay ms, with the outcome and the no-more-data mark (f0). */
    default void finishLoadMore(int delay, boolean success, boolean noMoreData) {
        f0(delay, success, noMoreData);
    }
}
