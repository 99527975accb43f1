package extensions

import android.content.Intent

/** The Int extra under [name], or null when the intent has none. */
fun intExtra(intent: Intent, name: String): Int? = if (intent.hasExtra(name)) intent.getIntExtra(name, 0) else null
