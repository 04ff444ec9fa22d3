/*
 * Holds the display values for one thread row. By default it is not unread and has a fixed reply
 * badge background and text color.
 */
package com.pririnia.main.thread.replay

import androidx.compose.ui.graphics.Color

data class ThreadItem(
        val id: Int,
        val name: String,
        val role: String,
        val time: String,
        val message: String,
        val replyCount: Int,
        val avatarUrl: String,
        val isUnread: Boolean = false,
        val replyColor: Color = Color(0xFFE0E7FF),
        val replyTextColor: Color = Color(0xFF4F46E5)
)
