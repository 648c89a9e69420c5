/*
 * Image view that clips its drawing to a rounded rectangle covering its full bounds before the
 * image is drawn, with the corner radius taken from one static field shared by every instance.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CornerImageView  extends AppCompatImageView {
    /**
     * Static and public, so a change applies to all instances from their next draw; the value is
     * in pixels and is used as both the x and the y radius.
     */
    public static  float cornerRadius = 18.0f;
    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先构建一个Path
        Path path = new Path();
        //获取图片的宽和高
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        //添加圆角矩形到path中
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        //裁剪，这步是最重要的
        canvas.clipPath(path);
        //一定不要遗漏这句代码，否则无效果
        super.onDraw(canvas);
    }
}
