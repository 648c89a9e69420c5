// Stand-in: SmartRefreshLayout's load-more listener under its renamed name.
package i2;

public interface b_2 {
    void g(com.scwang.smartrefresh.layout.api.RefreshLayout handle);
}
