/*
 * Holds one process-wide Retrofit built from settings given to init, which must be called before
 * getRetrofit. The client uses 20 s connect, read and write timeouts, custom SSL settings, a
 * header interceptor and, when enabled, body-level logging.
 */
package com.nortanex.base.http

import android.app.Application
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitModule {
    private var enableLog: Boolean = false
    private var baseUrl: String = ""
    @JvmStatic
    private lateinit var context: Application
    private var retrofit: Retrofit? = null

    /**
     * Each call rebuilds the client and replaces the stored Retrofit, so instances obtained
     * earlier keep the old settings.
     */
    fun init(enableLog: Boolean, baseUrl: String, context: Application) {
        this.enableLog = enableLog
        this.baseUrl = baseUrl
        this.context = context
        this.retrofit = provideRetrofit()
    }

    fun getRetrofit(): Retrofit {
        // Fails fast with IllegalStateException rather than returning null when init has not run.
        return retrofit
            ?: throw IllegalStateException("RetrofitModule not initialized. Call init() first.")
    }


    private fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .sslSocketFactory(
                CustomSSLInfo.getSSLSocketFactory()!!,
                CustomTrustManager()
            )
            .hostnameVerifier(CustomSSLInfo.getHostnameVerifier()!!)
            .addInterceptor(HeaderInterceptor(context.applicationContext))
        if (enableLog) {
            val logger = LogInterceptorLogger()
            val interceptor = HttpLoggingInterceptor(logger)
            // BODY level logs headers and full request and response bodies, which
            // LogInterceptorLogger pretty-prints when they are JSON.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }


    private fun provideRetrofit() = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(provideOkHttpClient())
        .build()

}
