/*
 * Maps each summarized entry status to a visibility preset: FINISHED shows all, UNKNOWN the person
 * only, IN_PROGRESS the company only, FAILED none. The when covers every constant without an else.
 */
package app.userlist

import app.contact.ContactVisibility
import career.model.EntryStatus.SummarizedStatus

class StatusToDisplayMapper : Function1<SummarizedStatus, ContactVisibility> {
    override fun invoke(status: SummarizedStatus): ContactVisibility = when (status) {
        SummarizedStatus.FINISHED -> ContactVisibility.AllVisible.all
        SummarizedStatus.UNKNOWN -> ContactVisibility.PersonOnlyVisible.personOnly
        SummarizedStatus.IN_PROGRESS -> ContactVisibility.CompanyOnlyVisible.companyOnly
        SummarizedStatus.FAILED -> ContactVisibility.NoneVisible.none
    }
}
