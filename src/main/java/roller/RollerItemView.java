/*
 * Draws one record row: nothing for a null item, and otherwise a highlight fill while dirty is
 * set, an icon and a label. The label shows category plus one, so category 0 reads as 1. A flagged
 * item with level 0 gets one icon and no score line. A flagged item with a higher level adds a
 * score line with that level and gets another icon. An unflagged item gets two stacked images.
 */
package roller;

import android.graphics.Paint;

import app.data.RecordItem;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;

public final class RollerItemView extends GameObject {

    /**
     * This static paint is shared by all rows, and its color is set again before each fill.
     */
    private static Paint paint = Event.createPaint(SportsApp.scaleFloat(20), 0xFFFFFFFF, false, false, false);

    public Event label;
    public RecordItem item;
    public int position;

    public RollerItemView() {
        label = new Event();
        label.setTextSize(SportsApp.scaleFloat(16));
        label.setTextColor(0xFF000000);
        label.setAlignment((byte) 1);
        label.setFontStyle((byte) 0);
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        if (item != null) {
            if (dirty) {
                paint.setColor(0xFFFDCD52);
                Graphics.fillRect((int) x, (int) y, width, height, paint);
            }

            paint.setColor(0xFF000000);
            String text = String.format(Graphics.getString(R.string.rollerLevel), item.category + 1);
            if (item.flagged) {
                if (item.level == 0) {
                    Graphics.drawImage(Graphics.getImage(7), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                } else {
                    text = text + "\n" + String.format(Graphics.getString(R.string.rollerScore), item.level);
                    Graphics.drawImage(Graphics.getImage(8), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                }
            } else {
                Graphics.drawImage(Graphics.getImage(6), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                Graphics.drawImage(Graphics.getImage(21), (int) x + SportsApp.scaleInt(30), (int) y + SportsApp.scaleInt(36));
            }

            // Recomputed on every render because views are reused across positions. The 50 scaled
            // units leave room for the icon.
            label.setX(x + SportsApp.scaleInt(50));
            label.setY(y);
            label.setWidth(width - SportsApp.scaleInt(50));
            label.setHeight(height);
            label.setText(text);
            label.onRender();
        }
    }
}
