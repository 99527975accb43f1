package unreadbadge

/** The home screen's name for the use case that fetches the unread badge counts and stores them. */
typealias GetUnreadBadgeCountsUseCase = app.startup.UnreadBadgeCountUseCase
