/*
 * Shows a MenuItemList in a dialog with no title, through a ListView backed by MenuAdapter, and
 * tells the owning GameActivity when the dialog is shown, when an item is picked and when it is
 * dismissed. A click passes the item to the activity and then dismisses, so onMenuItemSelected
 * comes before onMenuDismissed.
 */
package com.jalreto.game.engine.menus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalreto.game.engine.GameActivity;

/**
 * A dialog box which displays the list of menu options.
 */
public final class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {
    protected GameActivity activity;
    protected MenuAdapter adapter;
    protected MenuItemList items;
    protected ListView listView;

    public MenuDialog(GameActivity activity, MenuItemList itemList) {
        super(activity);
        this.activity = activity;
        items = itemList;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog is gone, including the dismiss that follows an item click.
        activity.onMenuDismissed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MenuAdapter(items, activity);
        listView = new ListView(activity);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onMenuItemSelected(adapter.getItem(position));
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        activity.onMenuDialogShown();
    }

}
