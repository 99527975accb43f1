package app.actionlog

/** Resign confirm screen: back (the id is a guess within the set-user-id series). */
typealias SecondaryEvent = app.actionlog.ActionLog1515007241115002
