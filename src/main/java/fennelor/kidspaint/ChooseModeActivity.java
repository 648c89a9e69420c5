/*
 * Activity whose onCreate only calls super and sets no layout. Used as a click listener, any click
 * simply finishes it.
 */
package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import fennelor.kidspaint.common.BaseActivity;

public class ChooseModeActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		this.finish();
	}
}
