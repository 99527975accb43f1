package app.actionlog

/** Account select screen: resign chosen (the id is a guess within the set-user-id series). */
typealias AccountSelectResignLog = app.actionlog.ActionLog1515007241115015
