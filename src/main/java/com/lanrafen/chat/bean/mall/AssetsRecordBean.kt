/*
 * One page of asset change entries with page number, size, boundary flags and totals.
 */
package com.lanrafen.chat.bean.mall

data class AssetsRecordBean(
    val firstPage: Boolean,
    val lastPage: Boolean,
    val list: List<AssetsDetailItemBean>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
)
