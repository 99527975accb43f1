package actionlog

/** The notification-kind action logger (app.actionlog.CardActionLogger) under the name these screens use. */
typealias NotificationActionLogger = app.actionlog.CardActionLogger
