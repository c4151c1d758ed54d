package com.lanrafen.chat.bean.mall

/** The tasks of one task type, with the asset they pay in and the user's today's and total amount of it. */
data class TaskInfoBean(
    val assetType: Int = 0,
    val todayAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val taskList: MutableList<TaskInfoItem> = mutableListOf()
)
