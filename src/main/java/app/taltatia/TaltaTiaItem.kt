/*
 * Models one card in a career history list and works out, when the item is constructed, which
 * actions its menu offers from its primary flag, job status and entry status. formatDate renders
 * an optional date with a localized pattern, falling back to an unset placeholder.
 */
package app.taltatia

import android.content.Context
import app.taltatia.TaltaTiaAction.CHANGE_TO_PAST_CARD
import app.taltatia.TaltaTiaAction.CHANGE_TO_SUB_CARD
import app.taltatia.TaltaTiaAction.DELETE_CARD
import app.taltatia.TaltaTiaAction.EDIT_CARD_INFO
import career.model.EntryStatus
import career.model.EntryStatus.SummarizedStatus
import career.model.JobStatus
import career.model.JobStatus.CURRENT_JOB
import career.model.JobStatus.PAST_JOB
import display.DisplayDepartmentTitle
import json.createFormat
import net.dorviria.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import java.util.Date

data class TaltaTiaItem(
    val cardId: CardId,
    val cardImage: CardImage,
    val companyName: String,
    val departmentAndTitle: DisplayDepartmentTitle,
    val entryStatus: EntryStatus,
    val dateFrom: Date?,
    val dateTo: Date?,
    val isPrimary: Boolean,
    val jobStatus: JobStatus,
) {
    /**
     * Computed once at construction. A primary card gets only EDIT_CARD_INFO, or nothing while its
     * entry status is IN_PROGRESS. A non-primary card gets a move action plus DELETE_CARD, with
     * EDIT_CARD_INFO first unless IN_PROGRESS. Example: non-primary, PAST_JOB, not in progress
     * gives edit, change to sub, delete.
     */
    val actions: List<TaltaTiaAction> =
        if (isPrimary) {
            if (entryStatus.summarizedStatus == SummarizedStatus.IN_PROGRESS) listOf()
            else listOf(EDIT_CARD_INFO)
        } else if (jobStatus == CURRENT_JOB && !isPrimary) {
            if (entryStatus.summarizedStatus == SummarizedStatus.IN_PROGRESS)
                listOf(CHANGE_TO_PAST_CARD, DELETE_CARD)
            else listOf(
                EDIT_CARD_INFO,
                CHANGE_TO_PAST_CARD,
                DELETE_CARD,
            )
        } else if (!isPrimary && jobStatus == PAST_JOB) {
            if (entryStatus.summarizedStatus == SummarizedStatus.IN_PROGRESS)
                listOf(CHANGE_TO_SUB_CARD, DELETE_CARD)
            else listOf(
                EDIT_CARD_INFO,
                CHANGE_TO_SUB_CARD,
                DELETE_CARD
            )
        } else {
            // An item that fits no branch fails to construct here, so a non-primary item must have
            // CURRENT_JOB or PAST_JOB.
            throw IllegalArgumentException("Arguments are invalid.")
        }

    companion object {
        /**
         * A null date yields the common unset placeholder; otherwise the date is formatted with
         * the pattern that createFormat builds from the given string resource.
         */
        fun formatDate(date: Date?, context: Context): String =
            date?.let { createFormat(context, R.string.initial_registration_conductor_career_start_date_format).format(it) }
                ?: context.getString(R.string.common_unset_placeholder)
    }
}
