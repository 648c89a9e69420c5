package fennelor.kidspaint.foundation.networkdata;

import fennelor.kidspaint.business.pay.AliPayBean;
import fennelor.kidspaint.business.pay.PayLogBean;
import fennelor.kidspaint.business.pay.WXPayBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pay calls of the main service: the pay log of a device tag (empty while nothing is paid) and the orders for
 * Alipay and WeChat Pay, each wrapped in BaseBean.
 */
public interface GlobalNetworkService
{
    @GET("app/pay/log")
    Call<BaseBean<PayLogBean>> getPaylog(@Query("pagTag") String pagTag);

    @GET("app/pay/alipay")
    Call<BaseBean<AliPayBean>> getAliPay(@Query("price") String price, @Query("pagTag") String pagTag, @Query("payType") String payType);

    @GET("app/pay/wxpay")
    Call<BaseBean<WXPayBean>> getWXPay(@Query("price") String price, @Query("pagTag") String pagTag, @Query("payType") String payType);
}
