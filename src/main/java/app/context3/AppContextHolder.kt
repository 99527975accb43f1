/*
 * Holds one Android Context, exposed as the read-only context property.
 */
package app.context3

import android.content.Context

class AppContextHolder(
    val context: Context
)
