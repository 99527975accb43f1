package app.actionlog

/** Set-user-id screen: duplicate account dialog opened (the id is a guess within the set-user-id series). */
typealias SenaryEvent = app.actionlog.ActionLog1515007241115006
