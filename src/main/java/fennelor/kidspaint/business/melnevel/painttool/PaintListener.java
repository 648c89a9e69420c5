/*
 * Callback that KidsSimplePaintView invokes at each touch-down, before adding a stroke.
 */
package fennelor.kidspaint.business.melnevel.painttool;

public interface PaintListener {

    /**
     * 开始绘制回调
     */
    void onPaintStart();

}
