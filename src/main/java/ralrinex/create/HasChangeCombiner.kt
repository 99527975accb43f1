/*
 * Reports a change when the note has non-blank text or any option is selected.
 */
package ralrinex.create

import ralrinex.RalriNexTemplateOptionId

internal object HasChangeCombiner {
    fun combine(
        note: String,
        selectedOptionIds: Map<RalriNexTemplateOptionId, Boolean>,
    ) = if (note.isBlank()) selectedOptionIds.values.any { it } else true
}
