/*
 * Draws one pack row in a scroll list: nothing when pack is null, and otherwise a highlight fill
 * while dirty is set, an icon and a text label. The label shows the pack number and, for an
 * unlocked pack, a second line with its level count. The icon depends on the unlocked and bonus
 * flags, and a locked pack gets two stacked images.
 */
package roller;

import android.graphics.Paint;

import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.utils.sql.PuzzlePack;

public class PackItemView extends GameObject {

    /**
     * Shared by all rows, so each render sets the color it needs before filling.
     */
    private static Paint paint = Event.createPaint(SportsApp.scaleFloat(20), 0xFFFFFFFF, false, false, false);

    public Event label;
    public PuzzlePack pack;
    public int position;

    public PackItemView() {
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
        if (pack != null) {
            if (dirty) {
                paint.setColor(0xFFFDCD52);
                Graphics.fillRect((int) x, (int) y, width, height, paint);
            }

            paint.setColor(0xFF000000);
            String text = String.format(Graphics.getString(R.string.rollerPack), pack.packId);
            if (pack.unlocked) {
                text = text + "\n" + String.format(Graphics.getString(R.string.rollerScore), pack.levelCount);
                if (pack.bonus) {
                    Graphics.drawImage(Graphics.getImage(7), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                } else {
                    Graphics.drawImage(Graphics.getImage(8), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                }
            } else {
                Graphics.drawImage(Graphics.getImage(6), (int) x + SportsApp.scaleInt(15), (int) y + SportsApp.scaleInt(20));
                Graphics.drawImage(Graphics.getImage(21), (int) x + SportsApp.scaleInt(30), (int) y + SportsApp.scaleInt(36));
            }

            // The label is placed again on every render because one view is reused for other rows
            // and positions. It starts 50 scaled units in, which leaves room for the icon.
            label.setX(x + SportsApp.scaleInt(50));
            label.setY(y);
            label.setWidth(width - SportsApp.scaleInt(50));
            label.setHeight(height);
            label.setText(text);
            label.onRender();
        }
    }
}
