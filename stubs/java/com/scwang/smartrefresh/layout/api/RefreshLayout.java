// Stand-in for SmartRefreshLayout's RefreshLayout API (com.scwang.smartrefresh:SmartRefreshLayout, not on Maven
// Central): the calls the app makes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Enables pull-down refresh. */
    void setEnableRefresh(boolean enabled);

    /** Enables load-more at the bottom. */
    void setEnableLoadMore(boolean enabled);

    /** Loads more on its own when the list reaches the bottom. */
    void setEnableAutoLoadMore(boolean enabled);

    /** Starts a refresh as if the user pulled down. */
    void autoRefresh();

    /** Ends the refresh. */
    void finishRefresh();

    /** Ends the refresh, successful or not. */
    void finishRefresh(boolean success);

    /** Ends loading more. */
    void finishLoadMore();

    /** Ends loading more and marks that there is no more data. */
    void finishLoadMoreWithNoMoreData();

    /** Clears the no-more-data mark. */
    void resetNoMoreData();

    /** Ends loading more after delay ms, with the outcome and the no-more-data mark. */
    void finishLoadMore(int delay, boolean success, boolean noMoreData);

    /** Ends the refresh after delay ms. */
    void finishRefresh(int delay);

    /** Ends loading more after delay ms. */
    void finishLoadMore(int delay);

    /** Ends loading more, successful or not. */
    void finishLoadMore(boolean success);
}
