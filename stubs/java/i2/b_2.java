// Stand-in: SmartRefreshLayout's load-more listener under its renamed name.
package i2;

public interface b_2 {
    void g(g2.j_2 handle);
}
