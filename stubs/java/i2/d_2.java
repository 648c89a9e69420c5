// Stand-in: SmartRefreshLayout's refresh listener under its renamed name.
package i2;

public interface d_2 {
    void b(com.scwang.smartrefresh.layout.api.RefreshLayout handle);
}
