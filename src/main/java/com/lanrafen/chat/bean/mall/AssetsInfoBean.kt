/*
 * Asset balance per integer type, with its amount kept as a String.
 */
package com.lanrafen.chat.bean.mall

data class AssetsInfoBean(
    val amount: String,
    val assetType: Int,
    val id: String
)
