/*
 * One exchange order record; payAmount is a BigDecimal, so it holds exact decimal values, unlike
 * the Double amounts in the asset beans.
 */
package com.lanrafen.chat.bean.mall

import java.math.BigDecimal

data class ExchangeRecordItemBean(
    val uid:Long,
    val mainImg: String,
    val payAmount: BigDecimal,
    val payType: Int,
    val productId: String,
    val orderId: String,
    val createTime: String,
    val orderStatus: Int,
    val productName: String,
    val currency: Int
)
