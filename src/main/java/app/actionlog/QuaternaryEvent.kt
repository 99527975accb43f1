package app.actionlog

/** Resign confirm screen: go on to resign (the id is a guess within the set-user-id series). */
typealias QuaternaryEvent = app.actionlog.ActionLog1515007241115004
