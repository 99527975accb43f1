package actionlog

/** Account select screen: back (the id is a guess within the set-user-id series). */
typealias AccountSelectBackEvent = app.actionlog.ActionLog1515007241115012
