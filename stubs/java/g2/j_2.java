// Stand-in: the SmartRefreshLayout refresh handle under its renamed name (see refresh.RefreshHandle).
package g2;

public interface j_2 extends refresh.RefreshController {
}
