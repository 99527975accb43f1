/*
 * Carries an Android Context to code that needs only that.
 */
package app.ui.cardactions

import android.content.Context

class ContextHolder(
    val context: Context,
)
