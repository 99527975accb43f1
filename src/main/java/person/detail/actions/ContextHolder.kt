/*
 * Wraps an Android Context in a single read-only property.
 */
package person.detail.actions

import android.content.Context

class ContextHolder(
    val context: Context
)
