/*
 * Holds app-wide Retrofit service instances, built when the object is first accessed. The global
 * service uses the root base URL and Retrofit's default client. The other four services share
 * esaBaseUrl and one OkHttpClient. That client has a body-level logging interceptor whose logger
 * discards every line.
 */
package fennelor.kidspaint.foundation

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import fennelor.kidspaint.business.colorpaint.choose.network.ZjPaintNetworkService
import fennelor.kidspaint.business.newsimpledraw.network.ZjNetworkService
import fennelor.kidspaint.foundation.networkdata.GlobalNetworkService
import fennelor.kidspaint.foundation.networkdata.ZjAdConfigNetworkService
import fennelor.kidspaint.foundation.networkdata.ZjFindDiffNetworkService

object GlobalObjects {

    const val networkName = "GlobalNetwork"
    val drawApiUrl = BaseUrl.of("https://content.example/drawapi/")
    val esaBaseUrl = BaseUrl.of("https://www.service.example:442/esa/")

    /**
     * No client is passed here, so requests from this service skip the logging interceptor.
     */
    val globalNetworkService: GlobalNetworkService = Retrofit.Builder()
        .baseUrl(BaseUrl.of("https://www.service.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GlobalNetworkService::class.java)

    /**
     * The four services below read this property during object initialisation, so it is built
     * then. They also share its connection pool.
     */
    private val okHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor {
            // 日志内容不输出
        }.apply { level = HttpLoggingInterceptor.Level.BODY }
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Relative paths in this interface resolve against esaBaseUrl, like those of the three
     * services that follow.
     */
    val zjNetworkService: ZjNetworkService = Retrofit.Builder()
        .baseUrl(esaBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjNetworkService::class.java)

    val zjPaintNetworkService: ZjPaintNetworkService = Retrofit.Builder()
        .baseUrl(esaBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjPaintNetworkService::class.java)

    val zjFindDiffNetworkService: ZjFindDiffNetworkService = Retrofit.Builder()
        .baseUrl(esaBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjFindDiffNetworkService::class.java)

    val zjAdConfigNetworkService: ZjAdConfigNetworkService = Retrofit.Builder()
        .baseUrl(esaBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjAdConfigNetworkService::class.java)
}
