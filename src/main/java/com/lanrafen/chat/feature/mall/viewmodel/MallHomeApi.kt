/*
 * Declares the Retrofit calls behind MallHomeViewModel; each answers a BaseResp envelope.
 */
package com.lanrafen.chat.feature.mall.viewmodel

import com.lanrafen.chat.bean.DiscoveryInfoBean
import com.lanrafen.chat.bean.mall.TaskInfoBean
import com.nortanex.httpclient.model.BaseResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The chat server's discovery and mall-task endpoints, relative to its base address. */
interface MallHomeApi {
    @GET("mall/discoveryInfo")
    fun discoveryInfo(): Call<BaseResp<MutableList<DiscoveryInfoBean>>>

    /**
     * taskType goes in the query, e.g. taskInfo(2) asks for mall/taskInfo?taskType=2.
     */
    @GET("mall/taskInfo")
    fun taskInfo(@Query("taskType") taskType: Int): Call<BaseResp<TaskInfoBean>>

    /**
     * taskId is sent as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("mall/taskReceive")
    fun taskReceive(@Field("taskId") taskId: String): Call<BaseResp<Any>>
}
