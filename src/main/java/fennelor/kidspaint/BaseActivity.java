/*
 * Reports each pause and resume to the analytics agent, and keeps one lazily built loading dialog
 * per activity. showLoading creates and shows it, dismissLoading hides it, and onPause dismisses
 * it and drops it.
 */
package fennelor.kidspaint;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity
{
  private volatile LoadingDialog loadingDialog;

  protected void onPause()
  {
    MobclickAgent.onPause(this);
    super.onPause();
    if (this.loadingDialog != null)
    {
      this.loadingDialog.dismiss();
      // Dropping the reference makes the next showLoading build a fresh dialog rather than reuse
      // one dismissed during the pause.
      this.loadingDialog = null;
    }
  }

  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  public final synchronized void showLoading(int paramInt)
  {
    // Synchronized together with the volatile field, so two callers cannot each build a dialog.
    if (this.loadingDialog == null)
    {
      LoadingDialog dialog = new LoadingDialog(this, R.style.loadingdialogstyle);
      dialog.setCancelable(true);
      this.loadingDialog = dialog;
    }
    this.loadingDialog.setMessage(R.string.loading);
    if (!this.loadingDialog.isShowing())
      this.loadingDialog.show();
  }

  public final void dismissLoading()
  {
    // Keeps the instance, so a later showLoading shows the same dialog again.
    if (this.loadingDialog != null)
      this.loadingDialog.dismiss();
  }
}
