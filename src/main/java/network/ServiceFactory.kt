package network

import app.prefs.UserInfo
import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend's service interfaces: Retrofit on OkHttp with Gson and RxJava2, against
 * AppConfig.BASE_URL, with the logged-in user's token in the "token" header of each request.
 */
class ServiceFactory {
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(TOKEN_HEADER, UserInfo.getInstance().token).build())
        }
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        const val TOKEN_HEADER = "token"

        @JvmStatic
        var instance: ServiceFactory? = null
    }
}
