package com.renriren.book.foundation;

import com.renriren.book.network.BookApiService;

import java.util.concurrent.TimeUnit;

import fennelor.kidspaint.foundation.BaseUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the picture-book backend (BookApiService); callers reach it under
 * getApi/getService/getInstance/instance/service.
 */
public final class ApiClient {
    private static final String BASE_URL = "https://www.kidsbooks.example/";
    private static BookApiService service;

    private ApiClient() {
    }

    public static synchronized BookApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(12, TimeUnit.SECONDS)
                    .readTimeout(18, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(BaseUrl.of(BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(BookApiService.class);
        }
        return service;
    }

    public static BookApiService getApi() {
        return getService();
    }

    public static BookApiService getInstance() {
        return getService();
    }

    public static BookApiService instance() {
        return getService();
    }

    public static BookApiService service() {
        return getService();
    }
}
