/*
 * Shows a MenuBuilder's items as a list in a title-less dialog and hands the chosen item to the
 * activity's onOptionsItemSelected. Showing the dialog pauses the activity and dismissing it
 * resumes it, so each show is paired with a later resume.
 */
package com.cysano.menus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cysano.Activity;

public final class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {
	protected Activity activity;
	protected MenuAdapter adapter;
	protected MenuBuilder menu;
	protected ListView listView;
	public MenuDialog(Activity context, MenuBuilder menuBuilder) {
		super(context);
		activity = context;
		menu = menuBuilder;
	}	
	@Override
	public void dismiss() {
		super.dismiss();
		activity.raiseOnResume();
	}	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new MenuAdapter(menu, activity);
		listView = new ListView(activity);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		// This must come before setContentView, as Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(listView);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The activity handles the item before dismiss, which then raises its resume.
		activity.onOptionsItemSelected(adapter.getItem(position));
		dismiss();
	}
	@Override
	public void show() {
		super.show();
		activity.raiseOnPause();
	}
}
