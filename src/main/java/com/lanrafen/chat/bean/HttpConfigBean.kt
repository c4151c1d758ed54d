/*
 * Holds two optional lists of URL strings, each null when absent.
 */
package com.lanrafen.chat.bean

data class HttpConfigBean(val apiUrls: ArrayList<String>? = null, val urls: ArrayList<String>? = null)
