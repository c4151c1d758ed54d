package com.welmebex.service.sdk.net.api

import com.welmebex.service.sdk.net.bean.ServiceBeans

import p.a.y.e.a.s.e.net.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ValueAddServiceApi {
    /**
     * Posts the token payload as the request body; any serializable object is accepted.
     */
    @POST("valueAdded/validateToken")
    fun serviceValidateToken(@Body obj:Any): Observable<ServiceBeans.ValidateTokenResult>
}
