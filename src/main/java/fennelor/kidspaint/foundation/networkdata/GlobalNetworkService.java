package fennelor.kidspaint.foundation.networkdata;

import fennelor.kidspaint.PayConfig;
import fennelor.kidspaint.business.pay.AliPayBean;
import fennelor.kidspaint.business.pay.WXPayBean;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's pay service: an Alipay order string or WeChat pay parameters for a price and a pay tag
 * (device id + feature), and the pay log of a tag.
 */
public interface GlobalNetworkService {

    @GET("app/pay/alipay")
    Call<BaseBean<AliPayBean>> getAliPay(@Query("price") String price,
                                         @Query("pagTag") String pagTag,
                                         @Query("payType") String payType);

    @GET("app/pay/wxpay")
    Call<BaseBean<WXPayBean>> getWXPay(@Query("price") String price,
                                       @Query("pagTag") String pagTag,
                                       @Query("payType") String payType);

    @GET("app/pay/log")
    Call<PayConfig.DataEntity> getPaylog(@Query("pagTag") String pagTag);
}
