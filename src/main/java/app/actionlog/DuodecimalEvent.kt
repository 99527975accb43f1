package app.actionlog

/** Memo type select: text memo chosen with no memo yet (the id is a guess within the unused 1000000xx memo series). */
typealias DuodecimalEvent = app.actionlog.ActionLog100000047
