package actionlog

/** Contact support screen: back (the id is a guess within the set-user-id series). */
typealias ContactSupportBackEvent = app.actionlog.ActionLog1515007241115011
