/*
 * Retrofit endpoints that return two lists of find-the-difference items, each as a BaseResponse of
 * ZjFindDiffItem; neither call takes parameters.
 */
package fennelor.kidspaint.foundation.networkdata;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem;

public interface ZjFindDiffNetworkService
{
    @GET("zj/finddiff/zhaocha")
    Call<BaseResponse<List<ZjFindDiffItem>>> getZhaocha();

    @GET("zj/finddiff/zhaochax")
    Call<BaseResponse<List<ZjFindDiffItem>>> getZhaochaX();
}
