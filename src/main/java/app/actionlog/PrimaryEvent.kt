package app.actionlog

/** Resign screen: the resign button that opens the confirm step (the id is a guess within the set-user-id series). */
typealias PrimaryEvent = app.actionlog.ActionLog1515007241115001
