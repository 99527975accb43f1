package app.actionlog

/** Memo type select: image memo chosen by a premium user (the id is a guess within the unused 1000000xx memo series). */
typealias UndecimalEvent = app.actionlog.ActionLog100000045
