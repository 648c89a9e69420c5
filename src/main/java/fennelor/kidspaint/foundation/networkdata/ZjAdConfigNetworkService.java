/*
 * Declares Retrofit GET endpoints for ad configuration. One call fetches a single entry by
 * platform and config key. The other fetches every entry for an app key and platform. Both wrap
 * the result in BaseResponse.
 */
package fennelor.kidspaint.foundation.networkdata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.common.ad.AppAdConfigBean;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;

public interface ZjAdConfigNetworkService
{
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null platform or configKey
     * is simply absent from the request.
     */
    @GET("app/ad/config")
    Call<BaseResponse<AppAdConfigBean>> getAdConfig(@Query("platform") Integer platform, @Query("configKey") String configKey);

    @GET("app/ad/all_config")
    Call<BaseResponse<AppAdAllConfigBean>> getAdAllConfig(@Query("appKey") String appKey, @Query("platform") Integer platform);
}
