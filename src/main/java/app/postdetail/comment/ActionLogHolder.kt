/*
 * Wraps an ActionLogger in a holder that exposes it read-only.
 */
package app.postdetail.comment

import app.actionlog2.ActionLogger

class ActionLogHolder(val actionLogger: ActionLogger)
