/*
 * Declares the Retrofit HTTP endpoints for the list, banner, recommendation and counter calls.
 * Each method returns an unstarted Call whose payload is wrapped in BaseResponse, and callers run
 * it with enqueue. List queries take a map of query parameters, the counters take a single id, and
 * getMainListByIds posts an IdsDTO body. Paths are relative, so they resolve against the Retrofit
 * base URL.
 */
package fennelor.kidspaint.business.newsimpledraw.network;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import fennelor.kidspaint.business.newsimpledraw.model.ArticleDetailList;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleMainList;
import fennelor.kidspaint.business.newsimpledraw.model.ArticleRecommend;
import fennelor.kidspaint.business.newsimpledraw.model.BannerDTO;
import fennelor.kidspaint.business.newsimpledraw.model.BaseResponse;
import fennelor.kidspaint.business.newsimpledraw.model.ClassesMain;
import fennelor.kidspaint.business.newsimpledraw.model.IdsDTO;

public interface ZjNetworkService {

    //获取主界面列表
    @GET("zj/main/list")
    Call<BaseResponse<ArticleMainList>> getMainList(@QueryMap Map<String, Object> options);

    /**
     * Each map entry becomes one query parameter, as loadPage does with page, typeId and title.
     */
    @GET("zj/type/list")
    Call<BaseResponse<List<ClassesMain>>> getTypeMainList(@QueryMap Map<String, Object> options);

    //获取广告栏
    @GET("zj/type/banner")
    Call<BaseResponse<List<BannerDTO>>> getBannerList();

    @GET("zj/detail/list")
    Call<BaseResponse<ArticleDetailList>> getDetailList(@QueryMap Map<String, Object> options);

    /**
     * Sends typeId as a single query parameter.
     */
    @GET("zj/main/recommend")
    Call<BaseResponse<List<ArticleRecommend>>> getRecommendList(@Query("typeId") int option);

    /**
     * The three counter calls take the entry id; WaterfallAdapter ignores their results.
     */
    @GET("zj/main/add/browsercount")
    Call<BaseResponse<String>> browsercount(@Query("id") int option);

    @GET("zj/main/add/lovecount")
    Call<BaseResponse<String>> lovecount(@Query("id") int option);

    //分享统计
    @GET("zj/main/add/sharecount")
    Call<BaseResponse<String>> sharecount(@Query("id") int option);

    //获取主界面列表
    @POST("zj/main/ids")
    Call<BaseResponse<ArticleMainList>> getMainListByIds(@Body IdsDTO ids);
}
