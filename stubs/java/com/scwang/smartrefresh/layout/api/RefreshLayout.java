// Stand-in for SmartRefreshLayout's RefreshLayout API (see refresh.RefreshHandle).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends refresh.RefreshHandle {
}
