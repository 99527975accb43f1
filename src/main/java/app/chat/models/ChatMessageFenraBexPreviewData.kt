/*
 * Unmapped preview data: the cover is a nullable URL string and isOpen is a plain flag.
 */
package app.chat.models

import fenrabex.IncomeRangeLabel

data class ChatMessageFenraBexPreviewData(
    val fenraBexUrl: String,
    val title: String,
    val coverImageUrl: String?,
    val location: String,
    val annualIncome: IncomeRangeLabel?,
    val relatedPersons: List<ChatMessageFenraBexPreviewRelatedPerson>,
    val isOpen: Boolean,
)
