/*
 * Turns the repository's grouped shared contacts into a flat list of list items, offered both as a
 * shared stream and as an on-demand snapshot. Both paths end in toSharedContactListItems. It emits
 * a footer first, then each group's header followed by its persons, and a loading item last when
 * the flag is set.
 */
package app.person

import android.content.Context
import app.person2.LinkStatusIcon
import app.rx.zip.observeOnMainObservable
import app.team.repository.EightTeamIdRepositoryImpl
import display.DisplayText
import java.util.Calendar
import json.defaultLocale
import net.dorviria.R
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource
import option.NoneOption
import option.ofNullable
import enums.ImageSize
import io.reactivex.rxjava3.core.Observable

class SharedContactListItemStore(
    private val context: Context,
    private val repository: SharedContactListRepository,
    private val eightTeamIdRepository: EightTeamIdRepositoryImpl,
) : StateSource<List<ListItem>> {
    // Rebuilt whenever the shared contacts or the index flag change, shared between subscribers
    internal val items: Observable<List<ListItem>> =
        repository.run {
            // The second source supplies the flag used as showNumberIndex; combineLatest waits
            // until both sources have emitted once, then recomputes on every change of either, and
            // refCount subscribes upstream for the first subscriber and disposes it when the last
            // one leaves.
            Observable.combineLatest(contactsFlow, personsFlow) { sharedContacts, showNumberIndex ->
                toSharedContactListItems(sharedContacts, showNumberIndex)
            }.distinctUntilChanged().publish().refCount()
        }

    /**
     * While any subscriber is active, later subscribers reuse the one upstream subscription, with
     * observeOnMainObservable applied on top.
     */
    override fun observe(): Observable<List<ListItem>> {
        return items.observeOnMainObservable()
    }

    /**
     * Recomputed on every read from the repository's current snapshot and isIndexEnabled, without
     * touching the stream, so it works before anything has emitted.
     */
    override val value: List<ListItem> get() {
        return repository.run {
            val sharedContacts = sharedContacts
            val showNumberIndex = isIndexEnabled
            toSharedContactListItems(sharedContacts, showNumberIndex)
        }
    }

    private fun toSharedContactListItems(
        sharedContacts: List<SharedContactGroup>,
        showNumberIndex: Boolean,
    ): List<ListItem> = sequence<ListItem> {
        // The footer is the first element even when there are no groups.
        yield(ListItem.Footer)
        yieldAll(sharedContacts.map { group ->
            group.run {
                // Each group emits its header first, then the persons it labels.
                val item = when (name) {
                    is SharedContactGroup.SharedContactItem.PersonName -> {
                        // Character entries show their own label, while the divider and
                        // placeholder entries use localized string resources.
                        val name = when (name.index) {
                            is SharedContactGroup.IndexEntry.Character -> name.index.index
                            SharedContactGroup.IndexEntry.Divider -> context.getString(R.string.contact_index_numbers)
                            SharedContactGroup.IndexEntry.Placeholder -> context.getString(R.string.contact_index_others)
                        }
                        ListItem.Header.InitialHeader(name)
                    }
                    is SharedContactGroup.SharedContactItem.ExchangedDate -> {
                        // Calendar months are zero-based, so month 1 becomes index 0; the day is
                        // pinned to 1, and the time-of-day fields keep the current time taken by
                        // getInstance.
                        val calendar = Calendar.getInstance(defaultLocale()).apply {
                            set(name.year, name.month - 1, 1)
                        }
                        ListItem.Header.YearMonthHeader(calendar.time)
                    }
                }
                // Each group becomes its header followed by one item per person, and flatten joins
                // the groups in their given order.
                listOf(item) + persons.map { person ->
                    val linkStatusIcon = LinkStatusIcon.resolve(person.person.personKind, person.person.isLinked)
                    // The team id is read from its repository once for every person.
                    val imageUrl = CardImageUrlFactory.TeamNetworkCareerImageSource(
                        personId = person.person.personId,
                        teamId = eightTeamIdRepository.getTeamId(),
                    ).defaultUrl(
                        size = ImageSize.THUMBNAIL,
                    )
                    // A blank photo URL, empty or only whitespace, maps to NoImage instead of a
                    // Url icon.
                    val userIcon = ofNullable(
                        if (person.person.photoURL.isBlank()) UserIcon.NoImage else UserIcon.Url(person.person.photoURL)
                    )
                    // The latest contacted person's name is the single format argument of the
                    // resource string.
                    val lastContactedPerson = DisplayText.Res(
                        R.string.contact_shared_card_last_contacted_member,
                        listOf(person.latestContactedPersonName),
                    )
                    // Entry status, sticky and alert are always empty for shared contacts.
                    ListItem.Person(
                        personId = person.person.personId,
                        personKind = person.person.personKind,
                        linkStatusIcon = linkStatusIcon,
                        cardImage = imageUrl,
                        companyName = person.person.company,
                        department = person.person.department,
                        title = person.person.title,
                        nameOrUpdatingStatus = person.person.name,
                        summarizedEntryStatus = NoneOption.NONE,
                        userIcon = userIcon,
                        sticky = NoneOption.NONE,
                        alert = NoneOption.NONE,
                        lastContactedPersonName = lastContactedPerson,
                        lastContactedDate = person.latestContactedDate,
                    )
                }
            }
        }.flatten())
        if (showNumberIndex) {
            // Appended after all groups, carrying the repository's itemCount plus one, so
            // itemCount 20 gives 21.
            yield(ListItem.Loading(repository.itemCount + 1))
        }
    }.toList()
}
