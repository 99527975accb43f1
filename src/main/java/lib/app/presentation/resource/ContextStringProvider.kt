package lib.app.presentation.resource

import android.content.Context

/** Gives formatters the context they read strings and the locale from. */
class ContextStringProvider(val context: Context)
