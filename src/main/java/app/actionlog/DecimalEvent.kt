package app.actionlog

/** Memo type select: image memo chosen by a non-premium user (the id is a guess within the unused 1000000xx memo series). */
typealias DecimalEvent = app.actionlog.ActionLog100000044
