/*
 * Opens the page of the given PersonId through the owner's postItemListActions, passing None as
 * the option.
 */
package app.feed.binding

import net.dorviria.domain.person.PersonId
import option.None

class PersonIdClickHandler(val owner: CommentItemBinder) : Function1<PersonId, Unit> {

    override fun invoke(personId: PersonId) {
        owner.postItemListActions.openPersonPage(personId, None)
    }
}
