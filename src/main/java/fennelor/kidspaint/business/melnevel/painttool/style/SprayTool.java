/*
 * Sprays random dots around each touch point and keeps the points so redraw can replay the spray.
 * The color is chosen at touch-down, and it is random when the chosen color is zero; the dot size
 * is a tenth of the width.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public class SprayTool extends PaintStyle {

    private int sprayColor=Color.WHITE;

    private ArrayList<Point> sprayPoints = new ArrayList<Point>();

    public SprayTool(View view, Canvas canvas) {
        super(view, canvas);
    }

    private void sprayAt(float x, float y) {
        int size=((int)width);
        if (size<1) size=1;
        // Runs up to size*4-1 rounds, each drawing four dots in the four quadrants around the
        // point; width 5 gives 0 to 19 rounds with offsets from 0 to 4.
        int count = random.nextInt(size * 4);
        for (int i = 0; i < count; i++) {
            int xx=random.nextInt(size);
            int yy=random.nextInt(size);
            canvas.drawPoint(xx+x, yy+y, paint);

            xx=random.nextInt(size);
            yy=random.nextInt(size);
            int x1=(int)x-xx;int y1=(int)y-yy;
            if (x1<1) x1=1;
            if (y1<1) y1=1;
            canvas.drawPoint(x1,y1,paint);
            canvas.drawPoint(x1,yy+y,paint);
            canvas.drawPoint(xx+x,y1,paint);
        }
    }


    @Override
    public void draw() {
        sprayPoints.add(new Point((int)lastX,(int)lastY));
        sprayAt(lastX, lastY);
    }

    @Override
    public void redraw() {
        // Replays with fresh random offsets and the current spray color, so the result matches the
        // original in placement but not dot for dot.
        paint.setColor(sprayColor);
        for (int i=0;i<sprayPoints.size();i++)
            sprayAt(sprayPoints.get(i).x,sprayPoints.get(i).y);

    }

    @Override
    public void touchDown(float x, float y) {
        if (color==0)
            sprayColor = randomColor();
        else
            sprayColor=color;

        paint.setColor(sprayColor);

        paint.setStrokeWidth(width * 0.1f);

        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;

    }

    @Override
    public void touchMove(float x, float y) {
        super.touchMove(x,y);

    }

    @Override
    public void touchUp(float x, float y) {
        super.touchUp(x,y);

    }


}
