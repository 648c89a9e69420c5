/*
 * A single Retrofit endpoint that returns the sand-drawing key items as a list wrapped in
 * BaseResponse, with no query parameters.
 */
package fennelor.kidspaint.foundation.networkdata;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.foundation.networkdata.model.SandDrawKeyItem;

public interface ZjSandDrawNetworkService
{
    @GET("zj/sanddraw/keys")
    Call<BaseResponse<List<SandDrawKeyItem>>> getSandDrawKeys();
}
