/*
 * Sends one image per upload call as a multipart request and reports through UploadCallback: a
 * progress message first, then onSuccess with the stored asset or onError. Each started Call stays
 * in calls until its response or failure arrives, so cancelAll can stop whatever is still pending,
 * and a failure caused by cancelling is not reported.
 */
package c5;

import android.content.Context;

import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.ServiceFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the exhibition's picture files to the backend's media store, one call per file; the answer is the
 * stored media asset.
 */
public class MediaUploader {

    /**
     * Before the request is sent, onProgress runs once. After that, only one of onSuccess or
     * onError follows, and a cancelled call that ends in onFailure reports neither.
     */
    public interface UploadCallback {
        void onSuccess(KaCommonModels.MediaAsset mediaAsset);

        void onProgress(String message);

        void onError(String message);
    }

    private final KaAppGalraTiaService service;
    /**
     * Holds the requests started by upload that have not yet answered; cancelAll cancels them.
     */
    private final List<Call<?>> calls = new ArrayList<>();

    public MediaUploader(Context context) {
        service = ServiceFactory.create(context);
    }

    /** bizType 2 is a work's thumbnail, 3 its full picture. */
    public void upload(File file, int bizType, UploadCallback callback) {
        callback.onProgress(bizType == 2 ? "小缩略图正在出发" : "大图正在出发");
        // The form part is named "file" and is always labelled image/jpeg, whatever the file's own
        // format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/jpeg")));
        Call<BaseResponse<KaCommonModels.MediaAsset>> call =
                service.uploadMedia(part, RequestBody.create(String.valueOf(bizType), MediaType.parse("text/plain")));
        calls.add(call);
        call.enqueue(new Callback<BaseResponse<KaCommonModels.MediaAsset>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.MediaAsset>> call,
                                   Response<BaseResponse<KaCommonModels.MediaAsset>> response) {
                calls.remove(call);
                BaseResponse<KaCommonModels.MediaAsset> body = response.body();
                // Success needs a body, its success flag and non-null data; a success flag with
                // null data still goes to onError.
                if (body != null && body.isSuccess() && body.getData() != null) {
                    callback.onSuccess(body.getData());
                } else {
                    // Retrofit gives a null body for a non-2xx status, and that case gets the
                    // generic failure message.
                    callback.onError(body == null ? "图片上传失败" : body.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.MediaAsset>> call, Throwable t) {
                calls.remove(call);
                // Calls stopped by cancelAll end here silently.
                if (!call.isCanceled()) {
                    callback.onError("图片上传失败：" + t.getMessage());
                }
            }
        });
    }

    public void cancelAll() {
        // Loops over a copy, so callbacks that remove from calls cannot disturb the loop.
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        calls.clear();
    }
}
