/*
 * Logs HTTP lines under one tag, re-printing bodies that start like JSON in indented form and
 * falling back to the raw text when parsing fails or the line is not JSON.
 */
package com.nortanex.base.http

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (message.startsWith("{") || message.startsWith("[")) {
            try {
                val json = JsonParser().parse(message)
                Log.d("XXLog", GsonBuilder().setPrettyPrinting().create().toJson(json))
            } catch (ignored: JsonSyntaxException) {
                Log.d("XXLog", message)
            }
        } else {
            Log.d("XXLog", message)
        }
    }
}
