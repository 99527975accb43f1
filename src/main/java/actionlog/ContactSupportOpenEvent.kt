package actionlog

/** Contact support screen: support page opened (the id is a guess within the set-user-id series). */
typealias ContactSupportOpenEvent = app.actionlog.ActionLog1515007241115010
