package actionlog

import app.actionlog.ActionLog
import app.actionlog.ActionLog1515007241115013

/** Set-user-id screen: contact support opened; a plain object so that Java callers reach INSTANCE (the id is a guess within the set-user-id series). */
object ContactSupportEvent : ActionLog(ActionLog1515007241115013.actionId)
