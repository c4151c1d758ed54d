package com.lanrafen.chat.bean.mall

/**
 * One mall task: its type (1..4), texts, the reward paid in currency (1 = 金豆, else 银豆), the
 * progress toward the target and completeStatus (0 unfinished, 1 finished and not claimed, 2 claimed).
 */
data class TaskInfoItem(
    val taskId: String? = null,
    val taskType: Int = 0,
    val title: String = "",
    val description: String = "",
    val rewards: Double = 0.0,
    val targetAmount: Double = 0.0,
    val nowTargetAmount: Double = 0.0,
    val currency: Int = 0,
    val completeStatus: Int = 0
)
