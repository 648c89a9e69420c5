/*
 * Forwards straight to the KidsPaint drawing screen and finishes, so this entry never stays on the
 * back stack.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.os.Bundle;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.business.melnevel.KidsPaint;

public class StartActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(StartActivity.this, KidsPaint.class);
		startActivity(intent);
		this.finish();
	}
}
