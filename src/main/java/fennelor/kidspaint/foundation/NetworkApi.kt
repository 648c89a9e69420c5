/*
 * A singleton that builds and holds the app's Retrofit service proxies, all parsing JSON with
 * Gson. globalNetworkService sets no client, so Retrofit builds its own default OkHttpClient for
 * it. The four zj services all use esaUrl and share one OkHttpClient that carries a body-level
 * logging interceptor. Object initializers run top to bottom, so esaUrl and httpClientLazy must
 * stay declared above the services that read them.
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

object NetworkApi {
    private const val networkTag = "GlobalNetwork"

    /** The object itself, for callers that reach it as NetworkApi.instance / getInstance(). */
    @JvmField
    val instance: NetworkApi = this

    /**
     * Returns the same object as instance, for Java callers that expect a getter.
     */
    @JvmStatic
    fun getInstance(): NetworkApi = this

    val drawApiUrl = BaseUrl.of("https://files.paint-api.example/drawapi/")

    @JvmStatic
    val esaUrl = BaseUrl.of("https://www.paint-service.example:442/esa/")

    val globalNetworkService: GlobalNetworkService = Retrofit.Builder()
        .baseUrl(BaseUrl.of("https://www.paint-service.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GlobalNetworkService::class.java)

    // Log output is discarded.
    private fun logMessage(message: String) {
    }

    // Client shared by the esa services, built on first use.
    private val httpClientLazy: Lazy<okhttp3.OkHttpClient> = lazy {
        // BODY level hands full headers and bodies of every request and response to logMessage,
        // which drops them.
        val interceptor = HttpLoggingInterceptor { message -> logMessage(message) }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        okhttp3.OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
    }
    /**
     * Each zj service reads this while the object initializes, so the client is built at that
     * point and all four services share this one instance.
     */
    private val httpClient: okhttp3.OkHttpClient get() = httpClientLazy.value

    val zjNetworkService: ZjNetworkService = Retrofit.Builder()
        .baseUrl(esaUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjNetworkService::class.java)

    val zjPaintNetworkService: ZjPaintNetworkService = Retrofit.Builder()
        .baseUrl(esaUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjPaintNetworkService::class.java)

    val zjFindDiffNetworkService: ZjFindDiffNetworkService = Retrofit.Builder()
        .baseUrl(esaUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjFindDiffNetworkService::class.java)

    val zjAdConfigNetworkService: ZjAdConfigNetworkService = Retrofit.Builder()
        .baseUrl(esaUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ZjAdConfigNetworkService::class.java)

    /**
     * Java-callable static accessor returning the same proxy as zjAdConfigNetworkService.
     */
    @JvmStatic
    fun getAdConfigService(): ZjAdConfigNetworkService = zjAdConfigNetworkService
}
