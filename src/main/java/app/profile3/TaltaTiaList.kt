/*
 * Presents the cards of a CardListHolder as an ObservableList of Career. Index and size are read
 * from its cards list on every call, and change events come straight from its shared stream.
 */
package app.profile3

import app.card2.CardListHolder
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import profile.Career
import io.reactivex.rxjava3.core.Observable

class TaltaTiaList(private val taltaTiaRepository: CardListHolder) :
    ObservableList<Career> {
    override fun observeChanges(): Observable<ObservableList.ListChange> = taltaTiaRepository.shared

    override operator fun get(index: Int): Career = taltaTiaRepository.cards[index]

    override val size: Int
        get() = taltaTiaRepository.cards.size

    override fun iterator(): MutableIterator<Career> {
        @Suppress("UNCHECKED_CAST")
        return ObservableListIterator(taltaTiaRepository) as MutableIterator<Career>
    }
}
