package validation

import app.util4.Patterns

/** Whether the whole text is a mail address, by the app's one mail pattern. */
fun isEmailAddress(text: String): Boolean = Patterns.isEmailAddress(text)
