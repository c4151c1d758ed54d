package com.nortanex.base.http

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** The TLS set-up of the Retrofit client: sockets checked by CustomTrustManager, the platform's host-name check. */
object CustomSSLInfo {
    fun getSSLSocketFactory(): SSLSocketFactory? {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(CustomTrustManager()), null)
        return context.socketFactory
    }

    fun getHostnameVerifier(): HostnameVerifier? = HttpsURLConnection.getDefaultHostnameVerifier()
}
