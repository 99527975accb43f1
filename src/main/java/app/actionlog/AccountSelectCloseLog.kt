package app.actionlog

/** Account select screen: closed (the id is a guess within the set-user-id series). */
typealias AccountSelectCloseLog = app.actionlog.ActionLog1515007241115016
