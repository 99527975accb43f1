/*
 * Turns colleague search results from a value stream into a list of person rows that a tab can
 * read by index. Each stream emission rebuilds the whole list from the reader's current value and
 * then tells subscribers that the data set changed. The list is refreshed only while someone
 * collects observeChanges, so subscribe before reading size or get.
 */
package app.search2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.person2.LinkStatusIcon
import app.search.section.PersonListEntry
import app.search.section.TeamSearchResultListItem
import app.sync5.ValueStream
import app.team.repository.EightTeamIdRepositoryImpl
import display.DisplayText
import io.reactivex.rxjava3.core.Observable
import json.formatDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.R
import net.dorviria.domain.card.CardImageUrlFactory as CardImageUrlSource
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption
import enums.ImageSize
import career.model.EntryStatus
import tabs.TabItemSource

/**
 * 同僚の検索結果を人物一覧の項目に変換して保持する
 */
@StabilityInferred(parameters = 0)
class ColleaguesSearchResultListItemStoreImpl(
    val repositoryReader: ValueStream,
    val context: Context,
    val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
) : TabItemSource {
    /**
     * Starts empty, so size is 0 and get throws until the first emission has been handled. It is
     * replaced as a whole on each emission and never changed in place.
     */
    var items: List<PersonListEntry> = listOf()

    override val size: Int
        get() = items.size

    override fun get(index: Int): PersonListEntry = items[index]

    override fun iterator(): Iterator<PersonListEntry> = ObservableListIterator(this)

    /**
     * The flow is collected on Dispatchers.Main, so the onEach step rewrites items on the main
     * thread before each DataSetChanged reaches subscribers.
     */
    override fun observeChanges(): Observable<ListChange> {
        val changes: Flow<ListChange> = repositoryReader.stream
            .map {
                // The emitted value is not used. Every emission becomes a whole-list change, and
                // the rows come from repositoryReader.value in onEach.
                ListChange.DataSetChanged()
            }
            .onEach {
                // Reads the reader's current value when the emission arrives, not the element
                // carried by the stream.
                @Suppress("UNCHECKED_CAST")
                val results = repositoryReader.value as Iterable<TeamSearchResultListItem>
                items = results
                    .map { item ->
                        val personId = item.sharedPerson.personId
                        PersonListEntry.Person(
                            personId,
                            item.sharedPerson.personKind,
                            LinkStatusIcon.resolve(
                                item.sharedPerson.personKind,
                                item.sharedPerson.isLinked,
                            ),
                            CardImageUrlSource.TeamNetworkCareerImageSource(
                                personId,
                                eightTeamTeamIdRepository.getTeamId(),
                            ).defaultUrl(size = ImageSize.THUMBNAIL),
                            item.sharedPerson.company,
                            item.sharedPerson.department,
                            item.sharedPerson.title,
                            item.sharedPerson.name,
                            SomeOption(EntryStatus.UNKNOWN.summarizedStatus),
                            SomeOption(
                                item.sharedPerson.photoUrl
                                    .takeIf(String::isNotBlank)
                                    .let { maybeUrl ->
                                        if (maybeUrl != null) {
                                            UserIcon.Url(maybeUrl)
                                        } else {
                                            UserIcon.NoImage
                                        }
                                    },
                            ),
                            NoneOption,
                            NoneOption,
                            DisplayText.Res(
                                R.string.contact_shared_card_last_contacted_member,
                                listOf(item.lastContactedPersonName),
                            ),
                            item.lastContactedAt.formatDate(context),
                        )
                    }
                    .let { list ->
                        // 30件以上のときは一覧の先頭に項目を1つ加える
                        if (list.size >= 30) {
                            listOf<PersonListEntry>(PersonListEntry.PersonSectionFooter(0))
                        } else {
                            listOf()
                        } + list
                    }
            }
        // Converts the flow to an Observable so it fits the Rx-based list interface.
        return changes
            .asObservable(Dispatchers.Main)
    }
}
