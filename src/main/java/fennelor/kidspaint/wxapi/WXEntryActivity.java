/*
 * Receives WeChat SDK callbacks: the intent from onCreate or onNewIntent goes to
 * IWXAPI.handleIntent, which calls back onReq or onResp. onResp marks a successful share by
 * setting ShareHelper.pendingStarAnim and recording a tracking event. It then closes the screen
 * whatever the result.
 */
package fennelor.kidspaint.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.track.Tracker;

import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.share.ShareHelper;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	// IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI mWx;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent; onNewIntent reuses this instance.
        mWx = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mWx.handleIntent(getIntent(), this);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the redelivered intent.
		setIntent(intent);
        mWx.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			// 分享成功
			ShareHelper.pendingStarAnim = true;
			Tracker.track("0003", "分享裂变", "分享成功");
		}
		finish();
	}
}
