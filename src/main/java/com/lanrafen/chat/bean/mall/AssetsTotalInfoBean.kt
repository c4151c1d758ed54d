/*
 * Asset balance per type, with monthly income and expense figures, all Doubles.
 */
package com.lanrafen.chat.bean.mall

data class AssetsTotalInfoBean(
    val amount: Double,
    val assetType: Int,
    val id: String,
    val monthExpenses: Double,
    val monthIncome: Double
)
