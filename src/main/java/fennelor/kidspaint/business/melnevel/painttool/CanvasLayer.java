/*
 * Paints a background onto whatever canvas it is given.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import android.graphics.Canvas;

//各种 layer
public interface CanvasLayer {

    void draw(Canvas canvas);

}
