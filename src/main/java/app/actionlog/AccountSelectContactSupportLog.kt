package app.actionlog

/** Account select screen: contact support chosen (the id is a guess within the set-user-id series). */
typealias AccountSelectContactSupportLog = app.actionlog.ActionLog1515007241115014
