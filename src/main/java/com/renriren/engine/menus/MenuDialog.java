/*
 * Shows a MenuItemList as a dialog with no title, holding a ListView fed by MenuAdapter, and
 * reports to the GameActivity. The activity gets onMenuShown after show, onMenuItemSelected on a
 * tap, and onMenuDismissed on each dismiss call.
 */
package com.renriren.engine.menus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renriren.engine.GameActivity;

public final class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {
    protected GameActivity activity;
    protected MenuItemList menuItems;
    protected MenuAdapter adapter;
    protected ListView listView;

    public MenuDialog(GameActivity gameActivity, MenuItemList items) {
        super(gameActivity);
        activity = gameActivity;
        menuItems = items;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        activity.onMenuDismissed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MenuAdapter(menuItems, activity);
        listView = new ListView(activity);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // requestWindowFeature must run before setContentView, so the title is removed before the
        // list is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is reported first, then dismiss runs, so the activity sees
        // onMenuItemSelected before onMenuDismissed.
        activity.onMenuItemSelected(adapter.getItem(position));
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        activity.onMenuShown();
    }
}
