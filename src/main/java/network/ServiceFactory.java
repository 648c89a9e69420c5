package network;

import android.content.Context;

import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.app.service.KaAppGalraTiaService;

import fennelor.kidspaint.foundation.BaseUrl;

/**
 * The exhibition backend's Retrofit services (the app's and the admin's), on the shared Gson clients of
 * {@link RetrofitProvider}.
 */
public final class ServiceFactory {
    private static final String BASE_URL = "https://exhibition.paint-service.example/api/";

    private ServiceFactory() {
    }

    public static KaAppGalraTiaService create(Context context) {
        return RetrofitProvider.get(BaseUrl.of(BASE_URL)).create(KaAppGalraTiaService.class);
    }

    public static KaAdminGalraTiaService createAdminService(Context context) {
        return RetrofitProvider.get(BaseUrl.of(BASE_URL)).create(KaAdminGalraTiaService.class);
    }
}
