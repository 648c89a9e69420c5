/*
 * Abstract Activity base that forwards lifecycle, key, focus and activity-result callbacks to the
 * static GameEngine. It also offers no-op or true-returning hooks that subclasses override for
 * menus, settings, layout and engine readiness. create, start and resume create, start and resume
 * the engine, while pause, stop and destroy pause, stop and tear it down. Pause and resume also
 * stop and start usage tracking under the RELAX dimension.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import app.usage.UsageTracker;

import com.jalreto.game.engine.menus.MenuDialog;
import com.jalreto.game.engine.menus.MenuItem2;
import com.jalreto.game.engine.menus.MenuItemList;

import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.usage.UsageDimension;

abstract public class GameActivity extends Activity {

    /**
     * Built lazily by the first showMenu call and kept for later calls.
     */
    protected MenuItemList menuItems;

    final public MenuItemList getMenuItems() {
        return menuItems;
    }

    public boolean onPrepareMenu(MenuItemList menuItems) {
        return true;
    }

    public boolean onPrepareMenuItems(MenuItemList menuItems) {
        return true;
    }

    public boolean onMenuItemSelected(MenuItem2 item) {
        return true;
    }

    public void onMenuDismissed() {
    }

    public void onMenuDialogShown() {
    }

    /** Called once the engine has built its view and started the game. */
    public void onEngineReady() {
    }
    


    public void onSettingChanged(String message, boolean onOff) {
    }

    public void onLayoutCreated(ViewGroup gameLayout) {
    }

    final public void suspendEngine() {
    	GameEngine.pauseEngine();
    }

    final public void resumeEngine() {
    	GameEngine.resumeEngine();
    }

    /**
     * onPrepareMenu fills the list only once, while onPrepareMenuItems runs on every call so items
     * can change before showing. No dialog appears when no item is enabled.
     */
    final public void showMenu() {
        if (this.menuItems == null) {
            this.menuItems = new MenuItemList();
            onPrepareMenu(this.menuItems);
        }
        this.onPrepareMenuItems(this.menuItems);
        if (this.menuItems.hasEnabledItems())
        	new MenuDialog(this, this.menuItems).show();
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	GameEngine.dispatchActivityResult(requestCode, resultCode, data);
	}

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.instance.log("Game Activity onCreate");
        GameEngine.createEngine(this);
    }

    public void onDestroy() {
        super.onDestroy();
        AppLogger.instance.log("Game Activity onDestroy");
        GameEngine.destroyEngine();
        // Cleared after destroyEngine returns, so the engine is torn down before it is marked as
        // not running.
        GameEngine.running = false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The engine sees each key first, and only keys it does not consume fall through to the
        // default Activity handling.
        return GameEngine.dispatchKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return GameEngine.dispatchKeyUp(keyCode, event) ? true : super.onKeyUp(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        
        // Tracking stops here and restarts in onResume, so RELAX time is counted only between
        // resume and pause.
        UsageTracker.getInstance(this).stopTracking(UsageDimension.RELAX);
        
        AppLogger.instance.log("Game Activity onPause");
        GameEngine.pauseEngine();
    }

    public void onResume() {
        super.onResume();
        
        UsageTracker.getInstance(this).startTracking(UsageDimension.RELAX);
        
        AppLogger.instance.log("Game Activity onResume");
        GameEngine.resumeEngine();
    }

    public void onStart() {
        super.onStart();
        AppLogger.instance.log("Game Activity onStart");
        GameEngine.startEngine();
    }

    public void onStop() {
        super.onStop();
        AppLogger.instance.log("Game Activity onStop");
        GameEngine.stopEngine();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GameEngine.onWindowFocus(hasFocus);
    }
}
