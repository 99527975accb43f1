package app.personlist

import app.person.basic.PublicPersonBasic
import career.model.EntryStatus

/**
 * One person of the recently viewed list, with the summarized entry status of their primary card.
 */
data class PersonWithStatus(
    val person: PublicPersonBasic,
    val status: EntryStatus.SummarizedStatus,
)
