/*
 * Chooses the first screen after launch. A short delayed post checks stored privacy consent and
 * shows the privacy dialog if consent is missing. Otherwise it sets the application's agreed flag,
 * starts either SplashActivity or HomeActivity, and finishes.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ads.AdBlockChecker;
import com.renriren.book.parent.ParentCenterPrefs;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.ad.AdRemoval;
import fennelor.kidspaint.common.BaseActivity;

/**
 * Entry activity gated by privacy consent: routes to the splash or home screen
 * once privacy is agreed, otherwise shows the privacy dialog.
 */
public class PrivacyEnterActivity extends BaseActivity {
    /**
     * Central router: privacy agreed → splash or home, else → show dialog.
     */
    private void routeAfterPrivacy() {
        // The posted call can run after the activity has started finishing; in that case routing
        // is skipped.
        if (isFinishing()) return;
        // Returns without finishing, so this screen stays under the dialog. Within this class,
        // routing is posted only once, from onCreate.
        if (!MainRoute.INSTANCE.getPrivacyStatus(this)) {
            MainRoute.INSTANCE.privacyDialog(this);
            return;
        }
        KidsApplication.Companion.setPrivacyAgreed(true);
        AdBlockChecker adBlockChecker = new AdBlockChecker(this);

        // With ads enabled, ad-free users and VIP users go straight to Home and everyone else gets
        // the splash. With ads disabled, Home opens directly.
        if(adBlockChecker.isAdEnabled()){
            if(AdRemoval.INSTANCE.isAdFree(this)){
                startActivity(new Intent(this,HomeActivity.class));
                finish();
                return;
            }
            if (ParentCenterPrefs.isVipUser(this)) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                return;
            }
            startActivity(new Intent(this, SplashActivity.class));
        }else{
            startActivity(new Intent(this,HomeActivity.class));
        }
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_enter);
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            // Posted 100 ms later on the content view's queue, so routing runs on the UI thread
            // after onCreate has returned.
            contentView.postDelayed(this::routeAfterPrivacy, 100);
        }
    }
}
