package app.invitation.person

import app.observable.list.ObservableList

/**
 * Observable list of invitation candidate rows, each carrying its selection flag.
 */
interface CandidatePersonItemList : ObservableList<InvitationCandidatePersonItem>
