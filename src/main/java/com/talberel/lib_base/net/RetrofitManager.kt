package com.talberel.lib_base.net

import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.net.interceptor.RequestInterceptor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's API client. The host is BASE_TEST_URL when the "ipc_is_test" flag is on, else
 * BASE_URL. When the system property lcd.server.url is set, every request (also absolute URLs on
 * other hosts, such as AppUrl.EVENT_COLLECT) goes to that server instead, keeping its path. Every
 * request is signed by RequestInterceptor with the INetworkRequiredInfo given to init.
 */
object RetrofitManager {

    private val server: String? = System.getProperty("lcd.server.url")

    var iNetworkRequiredInfo: INetworkRequiredInfo? = null
        private set

    private var apiService: ApiService? = null

    val service: ApiService
        get() = apiService ?: create().also { apiService = it }

    fun init(networkRequiredInfo: INetworkRequiredInfo) {
        iNetworkRequiredInfo = networkRequiredInfo
        apiService = null
    }

    fun getHost(): String =
        if (PreferencesUtil.getInstance().getAppStatusBoolean("ipc_is_test", false)) AppUrl.BASE_TEST_URL else AppUrl.BASE_URL

    private fun create(): ApiService {
        val builder = OkHttpClient.Builder()
        if (server != null) {
            val base = HttpUrl.get(server)
            builder.addInterceptor { chain ->
                val url = chain.request().url()
                chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build())
            }
        }
        iNetworkRequiredInfo?.let { builder.addInterceptor(RequestInterceptor(it)) }
        return Retrofit.Builder()
            .baseUrl(getHost())
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
