/*
 * Retrofit endpoints for drawing content, each wrapped in BaseResponse. Two calls return the
 * keyword lists used to search jianbi entries and stamps. Four calls return paged lists of jianbi
 * entries, textures, stamps and network backgrounds, and each takes a page number.
 */
package fennelor.kidspaint.foundation.networkdata;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.jianbi.JianbiBean;
import fennelor.kidspaint.business.jianbi.JianbiSearchKeys;
import fennelor.kidspaint.business.melnevel.netbackground.NetBackgroundBean;
import fennelor.kidspaint.business.melnevel.stamper.StamperBean;
import fennelor.kidspaint.business.melnevel.stamper.StamperKeys;
import fennelor.kidspaint.business.melnevel.texture.TextureBean;

public interface ZjPlayNetworkService
{
    @GET("play/jianbi/keys")
    Call<BaseResponse<List<JianbiSearchKeys>>> getJianbiSearchKeys();

    /**
     * page is a primitive int, so it is always sent and can never be omitted; the other paged
     * endpoints below share this shape.
     */
    @GET("play/jianbi/lists")
    Call<BaseResponse<List<JianbiBean>>> getJianbiList(@Query("page") int page);

    @GET("play/texture/lists")
    Call<BaseResponse<List<TextureBean>>> getTextureList(@Query("page") int page);

    @GET("play/stamper/keys")
    Call<BaseResponse<List<StamperKeys>>> getStamperKeys();

    @GET("play/stamper/lists")
    Call<BaseResponse<List<StamperBean>>> getStamperList(@Query("page") int page);

    @GET("play/netbackground/lists")
    Call<BaseResponse<List<NetBackgroundBean>>> getNetBackgroundList(@Query("page") int page);
}
