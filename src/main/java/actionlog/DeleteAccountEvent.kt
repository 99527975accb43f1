package actionlog

import app.actionlog.ActionLog
import net.dorviria.domain.actionlog.ActionId

/** Set-user-id screen: delete account chosen; a plain object so that Java callers reach INSTANCE (the id is a guess within the set-user-id series). */
object DeleteAccountEvent : ActionLog(ActionId(1515007241115019))
