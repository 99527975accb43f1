/*
 * Builds the two tab items, linked people and collaboratable people, from each repository emission
 * of SkillTaggedPeople. It shares them with all observers through one upstream subscription and
 * keeps the latest list for value.
 */
package app.tagging

import app.rx.zip.observeOnMainObservable
import display.DisplayCount
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class TaggedPersonTabState(repository: SkillTaggedPeopleRepository) : StateSource<List<TaggedPersonTabItem>> {
    /**
     * Holds two zero-count tabs until the first emission, so value has both tabs before any data
     * arrives.
     */
    internal var items: List<TaggedPersonTabItem> = listOf(
        TaggedPersonTabItem(kind = PersonType.LINKED_PERSON, count = DisplayCount(0)),
        TaggedPersonTabItem(kind = PersonType.COLLABORATABLE_PERSON, count = DisplayCount(0)),
    )

    private val sharedItems = repository.read()
        .toObservable()
        .map { state: SkillTaggedPeople ->
            listOf(
                TaggedPersonTabItem(kind = PersonType.LINKED_PERSON, count = DisplayCount(state.myNetworkPeopleCount)),
                TaggedPersonTabItem(kind = PersonType.COLLABORATABLE_PERSON, count = DisplayCount(state.collaboratablePeopleCount)),
            )
        }
        .doOnNext { items = it }
        .observeOnMainObservable()
        .share()

    override fun observe(): Observable<List<TaggedPersonTabItem>> = sharedItems.hide()
    override val value get() = items
}
