package app.actionlog

/** Resign screen: resign carried out (the id is a guess within the set-user-id series). */
typealias DraveNorEvent = app.actionlog.ActionLog1515007241115005
