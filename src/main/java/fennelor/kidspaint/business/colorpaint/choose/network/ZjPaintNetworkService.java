/*
 * Retrofit declaration of the paint endpoints: each method maps to a path relative to the Retrofit
 * base URL and returns a Call that sends nothing until it is executed or enqueued, with every
 * result wrapped in BaseResponse. Read calls fetch main lists, types, single paints, upload lists
 * and per-user id lists. The add/... paths raise counters through GET requests whose ids travel as
 * query values, and only preSubmit sends a body.
 */
package fennelor.kidspaint.business.colorpaint.choose.network;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import fennelor.kidspaint.business.colorpaint.choose.model.ArticleMain;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.ClassesMain;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadCheckVO;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadDTO;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadVO;

public interface ZjPaintNetworkService {
    /**
     * Every entry of params becomes one query parameter, with its value sent as text; Retrofit
     * rejects a null key or value in the map.
     */
    @GET("zj/paint/list")
    Call<BaseResponse<List<ArticleMain>>> getMainList(@QueryMap Map<String, Object> params);

    @GET("zj/paint/types")
    Call<BaseResponse<List<ClassesMain>>> getTypeMainList(@QueryMap Map<String, Object> params);

    @GET("zj/paint/id")
    Call<BaseResponse<ArticleMain>> getPaintById(@Query("id") final int paintId);

    @GET("zj/paint/add/browsercount")
    Call<BaseResponse<String>> browsercount(@Query("id") final int paintId);
    @GET("zj/paint/add/type/browsercount")
    Call<BaseResponse<String>> typeBrowserCount(@Query("id") final int paintId);
    @GET("zj/paint/add/lovecount")
    Call<BaseResponse<String>> lovecount(@Query("id") final int paintId);

    @GET("zj/paint/add/sharecount")
    Call<BaseResponse<String>> sharecount(@Query("id") final int paintId);

    /**
     * The list screen sends page, limit and zuopinType here, plus paintId, id or intro when it
     * filters by type id or by title.
     */
    @GET("zj/paint/upload/list")
    Call<BaseResponse<List<PaintUploadVO>>> getUploadMainList(@QueryMap Map<String, Object> params);

    @GET("zj/paint/upload/list/v1")
    Call<BaseResponse<List<PaintUploadVO>>> getUploadMainListV1(@QueryMap Map<String, Object> params);

    /**
     * Both values go out as the query parameters id and zuopinType, and the total comes back as a
     * boxed Integer inside BaseResponse.
     */
    @GET("zj/paint/upload/painttotal")
    Call<BaseResponse<Integer>> getPaintTotalCount(@Query("id") final int id, @Query("zuopinType") final int zuopinType);

    @GET("zj/paint/upload/browsers/byuser")
    Call<BaseResponse<List<Integer>>> getBrowserPaintIdFromUser(@Query("userId") int userId);

    @GET("zj/paint/upload/loves/byuser")
    Call<BaseResponse<List<Integer>>> getLikePaintIdFromUser(@Query("userId") int userId);

    @GET("zj/paint/upload/my")
    Call<BaseResponse<List<PaintUploadVO>>> getUploadMyList(@QueryMap Map<String, Object> params);

    @GET("zj/paint/upload/mylove")
    Call<BaseResponse<List<PaintUploadVO>>> getMyLoveList(@QueryMap Map<String, Object> params);

    @GET("zj/paint/upload/add/browsercount")
    Call<BaseResponse<String>> addUploadBrowserCount(@Query("id") final int id
            , @Query("userId") final int userId);

    /**
     * islike is an int query value sent as decimal text, alongside the work id and the user id.
     */
    @GET("zj/paint/upload/add/lovecount")
    Call<BaseResponse<String>> addUploadLoveCount(@Query("id") final int id
            , @Query("userId") final int userId, @Query("islike") final int isLike);

    @GET("zj/paint/upload/add/sharecount")
    Call<BaseResponse<String>> addUploadShareCount(@Query("id") final int id);

    @GET("zj/paint/upload/add/downloadcount")
    Call<BaseResponse<String>> addUploadDownloadCount(@Query("id") final int id);


    @GET("zj/paint/upload/my/v1")
    Call<BaseResponse<List<PaintUploadVO>>> getUploadMyListV1(@QueryMap Map<String, Object> params);

    /**
     * The DTO becomes the request body through whatever converter the Retrofit instance was built
     * with, and the reply carries a PaintUploadCheckVO.
     */
    @POST("zj/paint/upload/presubmit")
    Call<BaseResponse<PaintUploadCheckVO>> preSubmit(@Body PaintUploadDTO para);
}
