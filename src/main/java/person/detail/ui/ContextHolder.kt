/*
 * Wraps an Android Context as a single read-only property.
 */
package person.detail.ui

import android.content.Context

class ContextHolder constructor(
    val context: Context
)
