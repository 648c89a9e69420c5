package com.renriren.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renriren.engine.menus.MenuDialog;
import com.renriren.engine.menus.MenuItem2;
import com.renriren.engine.menus.MenuItemList;

/**
 * Base Activity of the games on this engine: creates, runs, pauses and destroys the engine through
 * Graphics, sends Back to the current scene, and shows the game's menu in a MenuDialog.
 */
abstract public class GameActivity extends Activity {

    protected MenuItemList menuItems;

    final public MenuItemList getMenuItems() {
        return menuItems;
    }

    /** Default hooks accept everything; subclasses override them to fill or adjust the menu. */
    public boolean onPrepareMenu(MenuItemList menuItems) {
        return true;
    }

    public boolean onPrepareMenuItems(MenuItemList menuItems) {
        return true;
    }

    public boolean onMenuItemSelected(MenuItem2 item) {
        return true;
    }

    public void onMenuShown() {
    }

    public void onMenuDismissed() {
    }

    /** The list is built and onPrepareMenu runs only on the first show. */
    final public void showMenu() {
        if (this.menuItems == null) {
            this.menuItems = new MenuItemList();
            onPrepareMenu(this.menuItems);
        }
        this.onPrepareMenuItems(this.menuItems);
        if (this.menuItems.hasVisibleItems())
            new MenuDialog(this, this.menuItems).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Graphics.createEngine(this);
    }

    public void onDestroy() {
        super.onDestroy();
        Graphics.destroyEngine();
    }

    /** Back goes to the current scene; the menu key opens the game menu. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Graphics.handleBackPress();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        Graphics.pauseEngine();
    }

    public void onResume() {
        super.onResume();
        Graphics.resumeEngine();
    }

    public void onStop() {
        super.onStop();
        Graphics.stopEngine();
    }
}
