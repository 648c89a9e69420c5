/*
 * Engine game activity that loads the cached Settings2 values once the engine's onCreate has run.
 * It also hides the second options-menu item whenever Graphics reports the option hidden.
 */
package com.renriren.sports.activities;

import android.os.Bundle;
import android.view.Menu;

import com.renriren.engine.Graphics;
import com.renriren.sports.AppLog;
import com.renriren.sports.Settings2;

public final class GameActivity extends com.renriren.engine.GameActivity {
    private final int firstSlot = 0;
    private final int secondSlot = 1;
    private final int thirdSlot = 2;
    private final int fourthSlot = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.debug("GameActivity : onCreate");
        super.onCreate(savedInstanceState);
        Settings2.loadSettings(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (Graphics.isOptionHidden()) {
            // The lookup is by position: index 1 is the second item, so the menu must hold at
            // least two entries.
            menu.getItem(secondSlot).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
