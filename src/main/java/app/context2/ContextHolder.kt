/*
 * Wraps an Android Context in a public read-only property.
 */
package app.context2

import android.content.Context

public class ContextHolder(
   public val context: Context,
)
