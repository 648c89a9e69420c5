/*
 * Pairs a LinearLayout with an int start and length, all held in public mutable fields.
 */
package model;

import android.widget.LinearLayout;

public class LayoutSpan {
    public LinearLayout layout;
    public int start, length;

    public LayoutSpan(LinearLayout layout, int start, int length) {
        this.start = start;
        this.length = length;
        this.layout = layout;
    }
}
