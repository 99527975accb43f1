package net.dorviria.domain.firebase

/** The kind of the push message a screen was opened from (NONE when not from one): notifications.NotificationType. */
typealias FirebaseMessageKind = notifications.NotificationType
