/*
 * Holds one question's id, title and options, and each option carries its own selected flag.
 */
package seltavo

import ralrinex.RalriNexTemplateOptionId
import ralrinex.RalriNexTemplateQuestionId

data class Question(
    val id: RalriNexTemplateQuestionId,
    val title: String,
    val options: ArrayList<Option>,
) {
    data class Option(
        val id: RalriNexTemplateOptionId,
        val title: String,
        val isSelected: Boolean,
    )
}
