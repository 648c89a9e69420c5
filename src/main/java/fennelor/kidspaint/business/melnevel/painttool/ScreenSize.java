/*
 * Shares one width and height across views and layers: each view's onLayout writes them, while
 * layers and setters read them. Both fields are static, so every user sees the same pair, and both
 * stay 0 until the first layout.
 */
package fennelor.kidspaint.business.melnevel.painttool;

import org.jetbrains.annotations.NotNull;

public final class ScreenSize {

    private static int width = 0;

    private static int height = 0;

    @NotNull
    public static final ScreenSize INSTANCE = new ScreenSize();
    public final int getWidth(){

        return width;
    }
    public final void setWidth(int width){
        ScreenSize.width = width;
    }
    public final int getHeight(){
        return height;
    }
    public final void setHeight(int height){
        ScreenSize.height = height;
    }


    private ScreenSize(){
    }
}
