/*
 * Pairs a possibly null birth date with the text used to show it.
 */
package app.birthdate2

import androidx.compose.runtime.internal.StabilityInferred
import display.DisplayText
import java.util.Date

@StabilityInferred(parameters = 0)
data class EditingBirthDate(
    val date: Date?,
    val displayText: DisplayText
)
