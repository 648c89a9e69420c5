/*
 * Takes the result that the WeChat SDK hands back to the app after a payment, reports it and
 * closes. onCreate builds the IWXAPI instance, and both onCreate and onNewIntent pass the current
 * intent to it, which calls back onResp. onResp sends only pay-type responses to handlePayResult
 * and finishes the activity on every path, including a null response.
 */
package fennelor.kidspaint.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.dance.vip.pay.PayCallbackHolder;

import fennelor.kidspaint.business.pay.PayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    /**
     * Error code 0 means success and -2 means the user cancelled; any other code is shown with its
     * number. The callback holder is told first, and anything thrown by it or by handlePurchase is
     * swallowed, so the toast still shows and onResp still finishes the activity.
     */
    private void handlePayResult(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        try{
            PayCallbackHolder.invokeCallback(errCode);
        }catch (Throwable e){

        }
        if (errCode == 0) {
            Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            try{
                PayManager.INSTANCE.handlePurchase(this,PayManager.INSTANCE.getDefaultPayType());
            }catch (Throwable e){

            }
        } else if (errCode == -2) {
            Toast.makeText(WXPayEntryActivity.this, "您已取消付款!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(WXPayEntryActivity.this, "微信支付失败：" + errCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If handleIntent throws, the activity closes at once, because no onResp call will come to
        // finish it.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",false);
        try {
            wxApi.handleIntent(getIntent(), this);
        }catch (Exception e){
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent delivered to this running
        // instance.
        setIntent(intent);
        try {
            wxApi.handleIntent(intent, this);
        }catch (Exception e){
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp==null){
            finish();
            return;
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handlePayResult(baseResp);
            finish();
        }else {
            finish();
        }
    }
}
