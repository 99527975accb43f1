package app.actionlog

/** Resign screen: cancel of the confirm step (the id is a guess within the set-user-id series). */
typealias ResignCancelEvent = app.actionlog.ActionLog1515007241115003
