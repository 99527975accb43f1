/*
 * Wraps an Android Context in a single read-only property.
 */
package app.priletia

import android.content.Context

class TaltaTiaContext(
    val context: Context,
)
