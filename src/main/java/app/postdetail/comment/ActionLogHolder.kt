package app.postdetail.comment

import app.actionlog2.ActionLoggerV2

/**
 * Holds the logger only and adds no behaviour of its own.
 */
class ActionLogHolder(val actionLogger: ActionLoggerV2)
