package actionlog

import app.actionlog.ActionLog
import app.actionlog.ActionLog1515007241115017

/** Resign confirm screen: closed; a plain object so that Java callers reach INSTANCE (the id is a guess within the set-user-id series). */
object DraveNorCloseEvent : ActionLog(ActionLog1515007241115017.actionId)
