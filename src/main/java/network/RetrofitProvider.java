/*
 * Keeps one shared Gson-backed Retrofit instance for each base URL string.
 */
package network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Gson Retrofit per base URL, built on first use.
 */
public final class RetrofitProvider {
    private static final Map<String, Retrofit> cache = new HashMap<>();

    private RetrofitProvider() {
    }

    /**
     * Synchronized so that two threads asking for the same URL at once get one instance. Keys are
     * the exact strings, so URLs that differ by a trailing slash get separate clients. If the
     * build throws, nothing is cached and the next call tries again.
     */
    public static synchronized Retrofit get(String baseUrl) {
        Retrofit retrofit = cache.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            cache.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
