package fennelor.kidspaint.foundation.networkdata;

import fennelor.kidspaint.PayConfig;
import fennelor.kidspaint.business.pay.AliPayBean;
import fennelor.kidspaint.business.pay.WXPayBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pay calls of the main service: the pay state of a device tag (status "1" once paid) and the orders for
 * Alipay and WeChat Pay, wrapped in BaseBean.
 */
public interface GlobalNetworkService
{
    @GET("app/pay/log")
    Call<PayConfig.DataEntity> getPaylog(@Query("pagTag") String pagTag);

    @GET("app/pay/alipay")
    Call<BaseBean<AliPayBean>> getAliPay(@Query("price") String price, @Query("pagTag") String pagTag, @Query("payType") String payType);

    @GET("app/pay/wxpay")
    Call<BaseBean<WXPayBean>> getWXPay(@Query("price") String price, @Query("pagTag") String pagTag, @Query("payType") String payType);
}
