/*
 * Lazily builds a single Retrofit BookApiService with a Gson converter and hands it out through
 * getService, which the four other accessors only call. The first caller builds it under the class
 * lock, and later callers read the volatile field without locking.
 */
package com.renriren.book.foundation;

import com.renriren.book.network.BookApiService;

import fennelor.kidspaint.foundation.BaseUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The picture-book service, built once; callers reach it under several names.
 */
public final class ApiClient {
    /**
     * Volatile, so a thread that passes the unlocked null check sees the fully built service.
     */
    private static volatile BookApiService service;

    private ApiClient() {
    }

    public static BookApiService getService() {
        if (service == null) {
            synchronized (ApiClient.class) {
                // The second check stops a thread that waited on the lock from building another
                // service.
                if (service == null) {
                    service = new Retrofit.Builder()
                            .baseUrl(BaseUrl.of("https://www.service.example/"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(BookApiService.class);
                }
            }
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
