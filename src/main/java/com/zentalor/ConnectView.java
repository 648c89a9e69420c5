/*
 * A text view tagged with an int type and subtype, both set only by the constructor, plus a number
 * that callers can read and change at any time.
 */
package com.zentalor;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class ConnectView extends AppCompatTextView {

    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;

    int type;
    int number;
    int subtype;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public ConnectView(Context context,
                       int type, int subtype) {
        super(context);
        this.type = type;
        this.subtype = subtype;

    }

}
