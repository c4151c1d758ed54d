package com.lanrafen.chat.bean

/** One entry of the discovery tab: its id (ordering), title, the page it opens and its icon's address. */
data class DiscoveryInfoBean(
    val id: String = "",
    val title: String = "",
    val jumpurl: String = "",
    val icon: String = ""
)
