package app.invitation.person

import io.reactivex.rxjava3.core.Observable
import app.observable.list.ObservableList

/**
 * Observable list of invitation candidate rows, each carrying its selection flag.
 */
interface CandidatePersonItemList : ObservableList<InvitationCandidatePersonItem> {
    /** The list's changes under the name the invitation screen uses. */
    fun observe(): Observable<ObservableList.ListChange> = observeChanges()
}
