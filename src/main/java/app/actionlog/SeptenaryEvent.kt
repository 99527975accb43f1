package app.actionlog

/** Set-user-id screen: account select opened (the id is a guess within the set-user-id series). */
typealias SeptenaryEvent = app.actionlog.ActionLog1515007241115007
