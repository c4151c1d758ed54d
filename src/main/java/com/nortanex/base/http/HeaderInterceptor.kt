package com.nortanex.base.http

import android.content.Context
import com.nortanex.httpclient.HttpPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session cookie that the chat server set at login with every Retrofit request, and
 * keeps a new one that the server sets, as the app's HTTP layer does.
 */
class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        HttpPrefs.getCookie(context)?.let { builder.header("Cookie", it) }
        val response = chain.proceed(builder.build())
        for (cookie in response.headers("Set-Cookie")) {
            HttpPrefs.setCookie(context, cookie.split(";", limit = 2)[0])
        }
        return response
    }
}
