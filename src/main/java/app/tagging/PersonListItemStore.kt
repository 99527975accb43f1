/*
 * Maps each repository emission of SkillTaggedPeople into person list rows, exposed as a shared
 * observable plus the last emitted list. Each collaboratable person becomes a Content row, with
 * department and title combined and a blank photo URL turned into NoImage.
 */
package app.tagging

import app.rx.zip.observeOnMainObservable
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource

class PersonListItemStore(
    private val repository: SkillTaggedPeopleRepository
) : StateSource<List<PersonListItem>> {
    override fun observe(): Observable<List<PersonListItem>> = itemsObservable.hide()
    override val value get() = items

    /**
     * Starts empty and is replaced only when itemsObservable emits, so value stays empty until
     * something subscribes.
     */
    private var items: List<PersonListItem> = emptyList()

    /**
     * share() gives all observers one upstream subscription, and the cache is written after
     * switching to the main thread.
     */
    private val itemsObservable =
        repository.read()
            .toObservable()
            .map { state: SkillTaggedPeople ->
                val contents = state.collaboratablePeople.map {
                    PersonListItem.Content(
                        personId = it.person.personId,
                        name = it.person.name,
                        companyName = it.person.company,
                        departmentAndTitle = DisplayDepartmentTitle(
                            it.person.department,
                            it.person.title
                        ),
                        userIcon = if (it.person.photoURL.isBlank()) UserIcon.NoImage else UserIcon.Url(it.person.photoURL),
                        mutualAcquaintanceCount = it.mutualAcquaintanceCount,
                    )
                }

                // A count above 99 puts a Loading row in front of the contents: a count of 100
                // gives Loading followed by the mapped rows, while 99 gives only the rows.
                if (state.collaboratablePeopleCount > 99) {
                    listOf(PersonListItem.Loading)
                } else {
                    emptyList()
                } + contents
            }
            .observeOnMainObservable()
            .doOnNext { items = it }
            .share()
}
