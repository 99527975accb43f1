/*
 * Wraps one Android Context in a class so it can be passed around and injected.
 */
package app.context

import android.content.Context

class ContextHolder(
    val context: Context
)
