// Stand-in for the SmartRefreshLayout library's refresh handle (com.scwang.smartrefresh:SmartRefreshLayout,
// not on Maven Central). The app calls it under renamed names; this carries the calls it makes.
package refresh;

public interface RefreshHandle {

    /** Enables pull-down refresh. */
    void c0(boolean enabled);

    /** Enables load-more at the bottom. */
    void J(boolean enabled);

    /** Loads more on its own when the list reaches the bottom. */
    void z(boolean enabled);

    /** Starts a refresh as if the user pulled down. */
    void b0();

    /** Ends the refresh. */
    void o();

    /** Ends the refresh, successful or not. */
    void S(boolean success);

    /** Ends loading more. */
    void O();

    /** Ends loading more and marks that there is no more data. */
    void Z();

    /** Clears the no-more-data mark. */
    void m();

    /** Ends loading more after delay ms, with the outcome and the no-more-data mark. */
    void f0(int delay, boolean success, boolean noMoreData);

    /** Ends the refresh after delay ms. */
    void X(int delay);

    /** Ends loading more after delay ms. */
    void w(int delay);

    /** Ends loading more, successful or not. */
    void n(boolean success);

    void resetNoMoreData();

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
