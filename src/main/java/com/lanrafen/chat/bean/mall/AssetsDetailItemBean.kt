/*
 * One asset change record with a Double amount, integer codes and string id.
 */
package com.lanrafen.chat.bean.mall

data class AssetsDetailItemBean(
    val amount: Double,
    val assettype: Int,
    val changetype: Int,
    val createtime: String,
    val direction: Int,
    val id: String
)
