/*
 * Shows a purchase dialog with plan rows whose prices come from AppConfig's pay config, a
 * WeChat/Alipay choice, agreement links and an exit button. Tapping a plan passes its price, its
 * PayManager key and this dialog to MainRoute.parentDialog. startPay is the public entry: "0"
 * starts a trial play, and any other value records the pay type on PayManager and asks the server
 * for order data for the ticked method. For WeChat, the server fields are sent to WeChat as a
 * PayReq, and the outcome arrives through the SDK's entry activity. Alipay's PayTask runs on a
 * worker thread and posts its result map to payHandler on the main thread.
 */
package fennelor.kidspaint.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.track.Tracker;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.pay.AliPayBean;
import fennelor.kidspaint.business.pay.AlipayResult;
import fennelor.kidspaint.business.pay.WXPayBean;
import fennelor.kidspaint.business.pay.PayManager;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.foundation.networkdata.BaseBean;
import fennelor.kidspaint.foundation.networkdata.GlobalNetworkService;
import fennelor.kidspaint.web.WebPageActivity;

public class WXPayMDialog extends AppCompatDialog {
    private Activity activity;
    private String tradeNo;
    private TextView titleText;
    private LinearLayout onceLayout;
    private RelativeLayout danceLayout;
    private RelativeLayout danceAndAdLayout;

    private TextView onceText;
    private TextView danceText;
    private TextView danceAndAdText;
    private LinearLayout loadingLayout;
    private CheckBox weixinCheck,zhifubaoCheck;
    private LinearLayout oneTimeLayout;
    private String price,yearPrice,allPrice;

    public WXPayMDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The cast requires an Activity context, or construction fails with ClassCastException;
        // the activity is reused for network device ids, PayTask and navigation.
        this.activity = (Activity) context;
    }

    /**
     * Uses BigDecimal with HALF_UP rounding to the given scale, e.g. "1990" / 100 at scale 2 gives
     * 19.90, and "5" / 8 at scale 2 gives 0.625, rounded to 0.63. A non-numeric amount throws
     * NumberFormatException.
     */
    private String divideAmount(String amount, double divisor, int scale) {
        BigDecimal totalAmountBD = new BigDecimal(amount);
        BigDecimal divisorBD = new BigDecimal(divisor);
        BigDecimal result = totalAmountBD.divide(divisorBD, scale, BigDecimal.ROUND_HALF_UP);

        return result.toString();
    }

    public static boolean isWeixinAvilible(Context mContext){
        return true;
    }

    /**
     * The password value goes to the server as the order argument, together with the device id
     * joined to the dance feature string and the current default pay type. Retrofit runs the
     * callbacks on Android's main thread, so the views and toasts can be touched directly.
     */
    private void payWithAlipay(String password){
        tradeNo = password;
        loadingLayout.setVisibility(View.VISIBLE);
        Call<BaseBean<AliPayBean>> call = NetworkApi.instance.getGlobalNetworkService().getAliPay(password, PayManager.INSTANCE.getDeviceId2(activity)+ PayManager.INSTANCE.getDanceFeature(), PayManager.INSTANCE.getDefaultPayType());
        call.enqueue(new Callback<BaseBean<AliPayBean>>() {
            @Override
            public void onResponse(Call<BaseBean<AliPayBean>> call, Response<BaseBean<AliPayBean>> response) {
                if (response!=null&&response.body()!=null&&response.body().getResult()!=null) {
                    // The first result's description is taken as the complete order string that
                    // the Alipay SDK expects, and it is passed on unchanged.
                    String str = response.body().getResult().get(0).getDescription();
                    AppLogger.debug(str+"");
                    runAlipay(str);
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                }
                // The loading overlay is hidden on success, on a bad body and in onFailure, so it
                // never stays up after the request ends.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BaseBean<AliPayBean>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), getContext().getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void payWithWeixin( String tradeNo){
        if (!isWeixinAvilible(activity)) {
            Toast.makeText(KidsApplication.instance, R.string.please_install_weixin, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        /*
         * 获取支付参数，支付参数包括以下字段:
         * appid,noncestr,partnerid,prepayid,sign,timestamp,extdata
         * */
        loadingLayout.setVisibility(View.VISIBLE);
        // Same request shape as the Alipay path, but it returns the WeChat app-pay fields listed
        // above.
        Call<BaseBean<WXPayBean>> call = NetworkApi.instance.getGlobalNetworkService().getWXPay(tradeNo, PayManager.INSTANCE.getDeviceId2(activity)+ PayManager.INSTANCE.getDanceFeature(),PayManager.INSTANCE.getDefaultPayType());
        call.enqueue(new Callback<BaseBean<WXPayBean>>() {
            @Override
            public void onResponse(Call<BaseBean<WXPayBean>> call, Response<BaseBean<WXPayBean>> response) {
                AppLogger.debug(response.body() + " ");
                if (response.body() != null&&response.body().getResult()!=null) {
                    WXPayBean wxPayBean = response.body().getResult().get(0);
                    String appid = wxPayBean.getAppid();
                    String partnerid = wxPayBean.getPartnerid();
                    String prepayid = wxPayBean.getPrepayid();
                    String noncestr = wxPayBean.getNoncestr();
                    String timestamp = wxPayBean.getTimestamp();
                    String extdata = wxPayBean.getExtdata();
                    String sign = wxPayBean.getSign();
                    /**
                     * 向微信发送支付请求
                     */
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    // WeChat app pay expects this fixed package value; the other fields must be
                    // the server's values unchanged, because the sign covers them.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.extData = extdata;
                    request.sign = sign;
                    // The API is created without an app id and then registered with one before
                    // sendReq, so the request goes out under that id.
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                    api.registerApp("WECHAT_APP_ID");
                    boolean b = api.sendReq(request);//调用api接口，在这里启动了微信的界面。
                    // sendReq returns false when the request could not be handed to WeChat; only
                    // then does the dialog report an error, since the real outcome comes back
                    // later.
                    if (!b) {
                        Toast.makeText(getContext(), getContext().getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                    }
                    AppLogger.debug( "call pay result:" + b);

                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BaseBean<WXPayBean>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), getContext().getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Reads the view fields, so it must run after onCreate's findViewById calls, as it does there.
     */
    private void bindListeners() {
        oneTimeLayout.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                // The trial row passes "0" as its price, which startPay treats as a trial play
                // instead of a payment.
                MainRoute.INSTANCE.parentDialog(activity,"0",PayManager.INSTANCE.getOnceKey(),WXPayMDialog.this);
            }
        });

        findViewById(R.id.privacyBtn).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.start(activity,"隐私协议","https://www.paint-app.example/privacy.html");
            }
        });
        findViewById(R.id.useBtn).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                WebPageActivity.start(activity,"用户协议","https://www.paint-app.example/fuwu.html");
            }
        });
        findViewById(R.id.weixinLayout).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                weixinCheck.setChecked(true);
                zhifubaoCheck.setChecked(false);
            }
        });
        findViewById(R.id.zhifubaoLayout).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                weixinCheck.setChecked(false);
                zhifubaoCheck.setChecked(true);
            }
        });
        // The two check boxes mirror each other so that exactly one stays ticked. Ticking WeChat
        // unticks Alipay, whose listener then sets WeChat to true. WeChat is already true, so
        // CompoundButton fires no further callback and the loop stops.
        weixinCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isCheck) {
                if (isCheck) {
                    zhifubaoCheck.setChecked(false);
                } else {
                    zhifubaoCheck.setChecked(true);
                }
            }
        });
        zhifubaoCheck.setOnCheckedChangeListener((arg0, isCheck) -> {
            if (isCheck) {
                weixinCheck.setChecked(false);
            } else {
                weixinCheck.setChecked(true);
            }
        });
        findViewById(R.id.backImg).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                // Back does not just dismiss the dialog; it exits the whole app.
                KidsPaintUtils.exitAppCompletely(activity);
            }
        });
        onceLayout.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                // The first plan row pairs the base price with the month key, and the next two
                // rows pair the year and all prices with their own keys.
                MainRoute.INSTANCE.parentDialog(activity,price,PayManager.INSTANCE.getMonthKey(),WXPayMDialog.this);
            }
        });
        danceLayout.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                MainRoute.INSTANCE.parentDialog(activity,yearPrice,PayManager.INSTANCE.getYearKey(),WXPayMDialog.this);
            }
        });
        danceAndAdLayout.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                MainRoute.INSTANCE.parentDialog(activity,allPrice,PayManager.INSTANCE.getAllKey(),WXPayMDialog.this);
            }
        });
    }


    /**
     * payV2 blocks while the Alipay flow runs, so it is run on a new thread, and its result map is
     * passed back through payHandler rather than touching the UI from that thread.
     */
    private void runAlipay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * creates the dialog. Each message's obj is taken to be the map from payV2.
     */
    final Handler payHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
            payResult.parse();
            String resultInfo = payResult.getResultStatus();
            // Only when the parsed result status equals PayManager's getPrice value is the payment
            // tracked and the purchase handled; any other status is only logged.
            if (TextUtils.equals(resultInfo, PayManager.INSTANCE.getPrice())) {
                AppLogger.debug(payResult.toString());
                // The tracking label is the year card when the stored default pay type equals the
                // year key, and the permanent card for any other key.
                if(PayManager.INSTANCE.getDefaultPayType().equals(PayManager.INSTANCE.getYearKey())){
                    Tracker.track("0008", "支付解锁", "开始/跳舞/支付宝/年卡/成功");
                }else{
                    Tracker.track("0008", "支付解锁", "开始/跳舞/支付宝/永久卡/成功");
                }
                PayManager.INSTANCE.handlePurchase(activity,PayManager.INSTANCE.getDefaultPayType());
            } else {
                AppLogger.debug("error: " + payResult.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_m);
        setCanceledOnTouchOutside(false);
        titleText = findViewById(R.id.mainTitle);

        onceLayout = findViewById(R.id.onceLy);
        oneTimeLayout = findViewById(R.id.oneTime);
        onceText = findViewById(R.id.onceTv);
        danceLayout = findViewById(R.id.danceLy);
        danceText = findViewById(R.id.danceTv);
        danceAndAdLayout = findViewById(R.id.danceAndAdLy);
        danceAndAdText = findViewById(R.id.danceAndAdTv);
        loadingLayout = findViewById(R.id.loadingProgressBar);
        // The loading overlay starts hidden and is shown only while a pay request is in flight.
        loadingLayout.setVisibility(View.GONE);
        weixinCheck = findViewById(R.id.select_weixin);
        zhifubaoCheck = findViewById(R.id.select_zhifubao);
        TextView kefu = findViewById(R.id.kefu);
        kefu.setText(AppConfig.INSTANCE.getPayConfig().getKefu());
        // The listeners read price, yearPrice and allPrice when clicked, not when bound, so
        // reading the prices after binding is fine.
        bindListeners();
        Animation sh = AnimationUtils.loadAnimation(getContext(), R.anim.play);
        price = AppConfig.INSTANCE.getPayConfig().getPrice();
        yearPrice = AppConfig.INSTANCE.getPayConfig().getYear_price();
        allPrice = AppConfig.INSTANCE.getPayConfig().getAll_price();
        onceText.setText(price+"元");
        danceText.setText(yearPrice+"元");
        danceAndAdText.setText(allPrice+"元");
        Animation ShakingAnimation = AnimationUtils.loadAnimation(activity, R.anim.play);
        findViewById(R.id.danceImg).startAnimation(ShakingAnimation);
        AppLogger.debug(MainRoute.INSTANCE.getHasPlayTrail()+" status");
        // The trial row stays visible only when MainRoute reports that the trial play flag is set.
        if(!MainRoute.INSTANCE.getHasPlayTrail()){
            oneTimeLayout.setVisibility(View.GONE);
        }
        Tracker.track("0008", "支付解锁", "开始/跳舞");
    }
    public void startPay(String password,String payType){
        // equals is called on password, so a null value throws here.
        if(password.equals("0")){
            MainRoute.INSTANCE.oneTimePlay(activity);
            Tracker.track("0008", "支付解锁", "开始/跳舞/试用");
            return;
        }
        // The pay type is stored before either request because both request builders and
        // payHandler read it back from PayManager.
        PayManager.INSTANCE.setDefaultPayType(payType);
        AppLogger.debug(password+" "+payType);
        if (weixinCheck.isChecked()) {
            payWithWeixin(password);
            Tracker.track("0008", "支付解锁", "开始/跳舞/微信");
        } else {
            payWithAlipay(password);
            Tracker.track("0008", "支付解锁", "开始/跳舞/支付宝");
        }
    }
}
