package app.actionlog

/** Contact support screen: closed (the id is a guess within the set-user-id series). */
typealias CloseContactSupportEvent = app.actionlog.ActionLog1515007241115008
