/*
 * Holds the results of the mall requests as LiveData for screens to observe. Each public method
 * picks a MallHomeApi call and hands it to call, which gets the service from the companion's api,
 * enqueues it and routes the answer to a success or failure lambda. The companion re-initialises
 * RetrofitModule only when the server address or application object changes.
 */
package com.lanrafen.chat.feature.mall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanrafen.chat.TioApplication
import com.lanrafen.chat.bean.DiscoveryInfoBean
import com.lanrafen.chat.bean.mall.TaskInfoBean
import com.nortanex.base.http.RetrofitModule
import com.nortanex.httpclient.model.BaseResp
import p.a.y.e.a.s.e.net.ServerConfig
import p.a.y.e.a.s.e.net.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The discovery entries and the mall's tasks, fetched from the chat server through Retrofit.
 * A failed fetch toasts the reason and hands the last list on again, so a pull-to-refresh ends
 * and the shown data stays; a claim answers (ok, message).
 */
class MallHomeViewModel : ViewModel() {
    val discoveryInfo = MutableLiveData<MutableList<DiscoveryInfoBean>>()
    val taskInfo = MutableLiveData<TaskInfoBean>()
    val taskReceive = MutableLiveData<Pair<Boolean, String>>()

    fun discoveryInfo() {
        // Null data becomes an empty list, so a success with no data still posts a list.
        call({ it.discoveryInfo() }, { discoveryInfo.postValue(it ?: mutableListOf()) }, { msg ->
            ToastUtil.show(TioApplication.getInstance(), msg)
            // Re-posts the current list, if any, so observers fire again; before any success
            // nothing is posted.
            discoveryInfo.value?.let { discoveryInfo.postValue(it) }
        })
    }

    fun taskInfo(type: Int) {
        // A success with null data posts nothing.
        call({ it.taskInfo(type) }, { it?.let(taskInfo::postValue) }, { msg ->
            ToastUtil.show(TioApplication.getInstance(), msg)
            taskInfo.value?.let { taskInfo.postValue(it) }
        })
    }

    fun taskReceive(taskId: String?) {
        // A null or empty id answers (false, "") at once, with no request.
        if (taskId.isNullOrEmpty()) {
            taskReceive.postValue(Pair(false, ""))
            return
        }
        // Failures here are not toasted; the message goes out in the pair.
        call({ it.taskReceive(taskId) }, { taskReceive.postValue(Pair(true, "")) },
            { msg -> taskReceive.postValue(Pair(false, msg)) })
    }

    private fun <T> call(request: (MallHomeApi) -> Call<BaseResp<T>>, ok: (T?) -> Unit, failed: (String) -> Unit) {
        // An IllegalArgumentException while getting the service is reported through failed with
        // the configured address, and no request is sent.
        val api = try {
            api(TioApplication.getInstance())
        } catch (e: IllegalArgumentException) {
            failed("服务器地址无效: " + ServerConfig.baseUrl())
            return
        }
        request(api).enqueue(object : Callback<BaseResp<T>> {
            override fun onResponse(call: Call<BaseResp<T>>, response: Response<BaseResp<T>>) {
                val body = response.body()
                // No body, as Retrofit gives for a non-2xx answer, reports the status, e.g. "HTTP
                // 500"; a body that is not ok reports its msg, or "" if that is null.
                when {
                    body == null -> failed("HTTP " + response.code())
                    body.isOk -> ok(body.data)
                    else -> failed(body.msg ?: "")
                }
            }

            override fun onFailure(call: Call<BaseResp<T>>, t: Throwable) {
                // Transport errors, such as no connection, report the exception message after a
                // prefix.
                failed("网络异常: " + t.message)
            }
        })
    }

    companion object {
        private var apiBase: String? = null
        private var apiApp: Application? = null

        /** The Retrofit service on the server address that the settings hold now, for this app's session. */
        @Synchronized
        private fun api(app: Application): MallHomeApi {
            // Trailing slashes are trimmed and one added back, so an address ending in none or
            // several ends in exactly one, as Retrofit's base URL needs.
            val base = ServerConfig.baseUrl().trimEnd('/') + "/"
            // apiBase and apiApp live in the companion, so every instance of this ViewModel shares
            // them; @Synchronized keeps this check and the init together.
            if (base != apiBase || app !== apiApp) {
                RetrofitModule.init(false, base, app)
                apiBase = base
                apiApp = app
            }
            // A new service object is created on each call.
            return RetrofitModule.getRetrofit().create(MallHomeApi::class.java)
        }
    }
}
