/*
 * A Runnable that hands firstList to stylePenAdapter (with true) and secondList to linePenAdapter,
 * passing both the activity's autoFillPens value as read when run executes, not when the Runnable
 * is built.
 */
package fennelor.kidspaint.business.colorpaint;

import java.util.ArrayList;

class PaintActivityRefresher implements Runnable {
    final PaintActivity outer;
    final ArrayList firstList;
    final ArrayList secondList;

    PaintActivityRefresher(final PaintActivity outer, ArrayList firstList, ArrayList secondList) {
        this.outer = outer;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void run() {
        outer.stylePenAdapter.setPensAndStyle(firstList, true, outer.autoFillPens);
        outer.linePenAdapter.setPens(secondList, outer.autoFillPens);
    }
}
