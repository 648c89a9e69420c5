/*
 * Checkout screen that charges a price through WeChat Pay or Alipay. onCreate reads the amount and
 * order-type extras and stores the type as PayManager's default pay type. onResume formats the
 * price to two decimals and uses AppConfig's pay config to show the original price and the saving.
 * pay() disables the pay button and asks GlobalNetworkService for an order through the checked
 * method. A WeChat order becomes a PayReq sent through the SDK; an Alipay order string runs
 * through PayTask on a background executor, and its result is handled on the main thread. Error
 * branches re-enable the button, and success branches finish the screen.
 */
package fennelor.kidspaint.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.dance.vip.VipEntryHelper;
import com.renriren.track.Tracker;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.business.pay.AliPayBean;
import fennelor.kidspaint.business.pay.AlipayResult;
import fennelor.kidspaint.business.pay.MyElideTextView;
import fennelor.kidspaint.business.pay.PayManager;
import fennelor.kidspaint.business.pay.WXPayBean;
import fennelor.kidspaint.common.AppLogger;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.foundation.NetworkApi;
import fennelor.kidspaint.foundation.networkdata.BaseBean;
import fennelor.kidspaint.foundation.networkdata.GlobalNetworkService;

public class WXPayActivity extends BaseActivity {

    /**
     * Intent extra keys. The amount is parsed as a BigDecimal string, and the subject extra
     * becomes PayManager's default pay type.
     */
    public static final String EXTRA_PAY_AMOUNT = "pay_mount";
    public static final String EXTRA_SUBJECT_DETAIL = "subject_detail";
    public static final String EXTRA_PAY_DETAIL = "pay_detail";
    public static final String EXTRA_AUX_TAG = "aux_tag";
    private CheckBox weixinCheck;
    private CheckBox zhifubaoCheck;
    private Button payBtn;
    private String payDetail;
    private String payAmount;
    private LinearLayout loadingBar;
    private MyElideTextView originalPrice;
    private TextView coinText;

    private TextView payInfoDetailText;
    private TextView priceText;
    /**
     * Amount sent to the server and shown in the labels.
     */
    String payPrice;
    private View unifiedVipEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        coinText = (TextView) findViewById(R.id.curCoinText);
        originalPrice = (MyElideTextView)findViewById(R.id.originalPrice);
        loadingBar = (LinearLayout) findViewById(R.id.loadingProgressBar);
        loadingBar.setVisibility(View.GONE);
        weixinCheck = (CheckBox) findViewById(R.id.select_weixin);
        zhifubaoCheck = (CheckBox) findViewById(R.id.select_zhifubao);
        payBtn = (Button) findViewById(R.id.payBtn);
        payInfoDetailText = (TextView) findViewById(R.id.orderDetail);
        priceText = (TextView) findViewById(R.id.orderPrice);
        unifiedVipEntry = findViewById(R.id.unifiedVipEntry);


        payDetail = getIntent().getStringExtra(EXTRA_PAY_DETAIL);
        payAmount = getIntent().getStringExtra(EXTRA_PAY_AMOUNT);
        // Holds the raw extra for now. onResume, which runs before the user can tap, replaces it
        // with the two-decimal form, e.g. "9.9" becomes "9.90".
        payPrice = payAmount;
        // 设置订单类型
        PayManager.INSTANCE.setDefaultPayType(getIntent().getStringExtra(EXTRA_SUBJECT_DETAIL));

        // Provisional label from the raw amount, rewritten in onResume. The pay type set just
        // above must exist before onResume, which compares it with the ad pay type, and both order
        // requests send it.
        priceText.setText("¥" + payAmount);

        bindListeners();
        Tracker.track("0008", "支付解锁", "开始/广告");
    }

    private void bindListeners() {
        // The two boxes act as a radio pair: checking one unchecks the other, and unchecking one
        // checks the other. The echo stops after one step because setChecked only notifies on a
        // real change. For example, checking WeChat unchecks Alipay, whose listener sets WeChat to
        // true, which it already is. pay() reads only weixinCheck.
        weixinCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifubaoCheck.setChecked(false);
                } else {
                    zhifubaoCheck.setChecked(true);
                }
            }
        });
        zhifubaoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weixinCheck.setChecked(false);
                } else {
                    weixinCheck.setChecked(true);
                }
            }
        });
        findViewById(R.id.backImg).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                finish();
            }
        });
        payBtn.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                pay();
            }
        });
        unifiedVipEntry.setOnClickListener(this::onVipEntryClick);
    }

    /**
     * Records a tracking event and hands off to VipEntryHelper; this screen stays open underneath.
     */
    private void onVipEntryClick(View view) {
        Tracker.track("0008", "支付解锁", "开始/广告/统一会员");
        VipEntryHelper.prepare(this);
        VipEntryHelper.open(this);
    }

    /**
     * Null, unparseable, zero and negative amounts all give false, because any Throwable from
     * BigDecimal is swallowed; "10.00" gives true and "0.00" gives false.
     */
    private boolean isPositiveAmount(String amount) {
        boolean positive = false;
        try {
            BigDecimal decimal = new BigDecimal(amount);
            int compareResult = decimal.compareTo(BigDecimal.ZERO);
            positive = compareResult > 0;
        } catch (Throwable e) {

        }
        return positive;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the prices and labels reflect the pay config current at that
        // moment.
        payPrice = formatPrice(payAmount);

        // Ad orders, where the default pay type equals the ad pay type, show the ad original
        // price; other orders show the regular one.
        String originalPriceString = TextUtils.equals(PayManager.INSTANCE.getDefaultPayType(), PayManager.INSTANCE.getAdPayType()) ? AppConfig.INSTANCE.getPayConfig().getAd_original_price() :
                AppConfig.INSTANCE.getPayConfig().getOriginal_price();
        String formatOriginal = formatPrice(originalPriceString);
        // "0.00" is what formatPrice yields for a missing or zero price, so no original price or
        // saving is shown in that case.
        if (TextUtils.equals(formatOriginal, "0.00")) {
            // 价格无效
            originalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("(原价:¥" + formatOriginal + ")");
        }
        coinText.setVisibility(View.GONE);

        // 优惠显示
        if(coinText.getVisibility() != View.VISIBLE) {
            boolean paySuc = TextUtils.equals(formatOriginal, "0.00");
            if (!paySuc) {
                // Saving is original minus pay price, e.g. "19.90" minus "9.90" gives "10.00", and
                // it is shown only when positive. A pay price at or above the original, or an
                // unparseable one giving "0.00", leaves the saving hidden.
                String coinGap = subtractPrice(formatOriginal, payPrice);
                boolean posCoin = isPositiveAmount(coinGap);
                if (posCoin) {
                    coinText.setVisibility(View.VISIBLE);
                    String hint = "限时优惠：已省¥" + coinGap + "，到手¥" + payPrice;
                    coinText.setText(hint);
                }
            }
        }
        // Both labels switch to the formatted payPrice.
        priceText.setText("¥" + payPrice);
        payBtn.setText("立即支付 ¥" + payPrice);
    }

    public void pay() {
        // Disabled before any request, so a second tap cannot start another order while one is
        // pending.
        payBtn.setEnabled(false);

        // Any state with WeChat unchecked goes to Alipay.
        if (weixinCheck.isChecked()) {
            payWithWeixin();
            Tracker.track("0008", "支付解锁", "开始/广告/微信");
        } else {
            payWithAlipay();
            Tracker.track("0008", "支付解锁", "开始/广告/支付宝");
        }
    }

    private void payWithAlipay() {
        loadingBar.setVisibility(View.VISIBLE);
        GlobalNetworkService service = NetworkApi.instance.getGlobalNetworkService();
        // The order request carries the formatted price, the device id joined with
        // getDanceFeature, and the current pay type.
        service.getAliPay(payPrice, PayManager.INSTANCE.getDeviceId2(this) + PayManager.INSTANCE.getDanceFeature(), PayManager.INSTANCE.getDefaultPayType()).enqueue(new Callback<BaseBean<AliPayBean>>() {
            @Override
            public void onResponse(Call<BaseBean<AliPayBean>> call, Response<BaseBean<AliPayBean>> response) {
                loadingBar.setVisibility(View.GONE);
                // A missing response, body or result shows an error toast and re-enables the
                // button.
                if (response == null || response.body() == null || response.body().getResult() == null) {
                    Toast.makeText(WXPayActivity.this, getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                    payBtn.setEnabled(true);
                    return;
                }
                // The first result's description is the Alipay order string handed to
                // startAlipayTask.
                String orderInfo = response.body().getResult().get(0).getDescription();
                AppLogger.INSTANCE.debug("" + orderInfo);
                startAlipayTask(orderInfo);
            }

            @Override
            public void onFailure(Call<BaseBean<AliPayBean>> call, Throwable t) {
                // A network failure takes the same path as an empty response.
                loadingBar.setVisibility(View.GONE);
                Toast.makeText(WXPayActivity.this, getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                payBtn.setEnabled(true);
            }
        });
    }

    private void payWithWeixin() {
        if (!isWeixinInstalled(WXPayActivity.this)) {
            payBtn.setEnabled(true);
            Toast.makeText(KidsApplication.instance, R.string.please_install_weixin, Toast.LENGTH_SHORT).show();
        } else {
            // The loading bar covers the request and is hidden again in both callbacks.
            loadingBar.setVisibility(View.VISIBLE);
            GlobalNetworkService service = NetworkApi.instance.getGlobalNetworkService();
            service.getWXPay(payPrice, PayManager.INSTANCE.getDeviceId2(this) + PayManager.INSTANCE.getDanceFeature(), PayManager.INSTANCE.getDefaultPayType()).enqueue(new Callback<BaseBean<WXPayBean>>() {
                @Override
                public void onResponse(Call<BaseBean<WXPayBean>> call, Response<BaseBean<WXPayBean>> response) {
                    loadingBar.setVisibility(View.GONE);
                    AppLogger.INSTANCE.debug(response.body() + " ");
                    if (response.body() == null || response.body().getResult() == null) {
                        Toast.makeText(WXPayActivity.this, getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                        payBtn.setEnabled(true);
                        return;
                    }


                    // The first result's fields map straight onto PayReq; the package value is a
                    // constant rather than a server value.
                    WXPayBean bean = response.body().getResult().get(0);
                    String appId = bean.getAppid();
                    String partnerId = bean.getPartnerid();
                    String prepayId = bean.getPrepayid();
                    String nonceStr = bean.getNoncestr();
                    String timestamp = bean.getTimestamp();
                    String extData = bean.getExtdata();
                    String sign = bean.getSign();

                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = nonceStr;
                    request.timeStamp = timestamp;
                    request.extData = extData;
                    request.sign = sign;

                    // A fresh IWXAPI is registered before sendReq. True means the SDK accepted the
                    // request, and the screen finishes without waiting for the payment outcome;
                    // false re-enables the button.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(WXPayActivity.this, null);
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    boolean result = wxapi.sendReq(request);
                    if (result) {
                        finish();
                    } else {
                        payBtn.setEnabled(true);
                    }
                    AppLogger.INSTANCE.debug("call pay result:" + result);
                }

                @Override
                public void onFailure(Call<BaseBean<WXPayBean>> call, Throwable t) {
                    loadingBar.setVisibility(View.GONE);
                    Toast.makeText(WXPayActivity.this, getString(R.string.pay_error), Toast.LENGTH_SHORT).show();
                    payBtn.setEnabled(true);
                }
            });
        }

    }

    /**
     * 是否安装微信，当前始终视为已安装
     */
    public static boolean isWeixinInstalled(Context context) {
        return true;
    }

    /**
     * 启动支付
     */

    private void startAlipayTask(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on the background executor. Its
        // result is then posted to the main thread, where this activity's views and finish are
        // touched.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WXPayActivity.this);
                // 调用支付接口，获取支付结果
                final Map<String, String> result = alipay.payV2(orderInfo, true);

                Runnable uiRunnable = new Runnable() {
                    @Override
                    public void run() {

                        AlipayResult alipayResult = new AlipayResult(result);
                        alipayResult.getResult();
                        String resultStatus = alipayResult.getResultStatus();
                        // 结果状态为成功状态时视为支付成功
                        if (TextUtils.equals(resultStatus, PayManager.INSTANCE.getAlipaySuccessStatus())) {
                            AppLogger.INSTANCE.debug(alipayResult.toString());
                            // Success records the purchase through handlePurchase with the current
                            // pay type and then closes. Any other status, cancel included,
                            // re-enables the button for another try.
                            PayManager.INSTANCE.handlePurchase(WXPayActivity.this, PayManager.INSTANCE.getDefaultPayType());
                            Tracker.track("0008", "支付解锁", "开始/广告/支付宝/成功");
                            finish();
                        } else {
                            AppLogger.INSTANCE.debug("error: " + alipayResult.toString());
                            payBtn.setEnabled(true);
                        }
                    }
                };
                BaseSingleton.instance.getDelegate().mainThreadExecutor().execute(uiRunnable);
            }
        };

        // Only the background runnable is queued here; it queues the UI runnable once payV2
        // returns.
        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(payRunnable);
    }


    /**
     * The difference is rounded half-up to two decimals, and a null or unparseable input makes
     * this return "0.00".
     */
    private String subtractPrice(String formatOriginal, String payPrice) {
        String rst = "0.00";
        try {
            BigDecimal origBig = new BigDecimal(formatOriginal);
            BigDecimal payBig = new BigDecimal(payPrice);
            BigDecimal discountResult = origBig.subtract(payBig);
            discountResult = discountResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            rst = discountResult.toPlainString();
        } catch (Throwable e) {

        }
        return rst;
    }


    /**
     * Null or empty input gives "0.00". A number is rounded half-up to two decimals, e.g. "9.995"
     * becomes "10.00" and "5" becomes "5.00". An unparseable string comes back unchanged, so it
     * never matches "0.00" in onResume.
     */
    private String formatPrice(String price) {
        String rstPrice = "0.00";
        if (TextUtils.isEmpty(price)) {
            return rstPrice;
        }
        try {
            rstPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Throwable e) {
            rstPrice = price;
        }
        return rstPrice;
    }

}
