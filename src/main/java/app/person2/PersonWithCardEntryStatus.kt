/*
 * Pairs a person's public basic info with their card's summarized entry status.
 */
package app.person2

import app.person.basic.PublicPersonBasic
import career.model.EntryStatus

data class PersonWithCardEntryStatus(
    val publicPersonBasic: PublicPersonBasic,
    val summarizedStatus: EntryStatus.SummarizedStatus
)
