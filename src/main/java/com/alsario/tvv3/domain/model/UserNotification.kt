/*
 * One of the user's notifications as the notifications screen shows it: the backend's title and
 * body, the template and its parameters the screen formats them from, and the title it opens.
 * isUnread holds until the notification is marked read.
 */
package com.alsario.tvv3.domain.model

data class UserNotification(
    val id: Long,
    val kind: String,
    val title: String,
    val body: String,
    val contentId: Long?,
    val createdAt: String,
    val isUnread: Boolean,
    val templateKey: String?,
    val params: NotificationParams?,
)

data class NotificationParams(
    val seriesTitle: String?,
    val season: Int?,
    val episode: Int?,
    val count: Int?,
)
