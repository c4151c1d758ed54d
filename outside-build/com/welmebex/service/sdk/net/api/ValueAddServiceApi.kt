/*
 * Retrofit endpoint that POSTs an arbitrary body to the token-validation path and delivers the
 * parsed result through an RxJava Observable.
 */
package com.welmebex.service.sdk.net.api

import com.welmebex.service.sdk.net.bean.ServiceBeans

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ValueAddServiceApi {
    @POST("valueAdded/validateToken")
    fun serviceValidateToken(@Body payload:Any): Observable<ServiceBeans.ValidateTokenResult>
}
