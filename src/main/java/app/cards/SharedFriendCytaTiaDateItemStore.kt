/*
 * Holds the exchange-date section of a person's detail view, built from the collected-cards stream
 * for one person id. events() maps each emitted card list either to no rows or to a spacer plus a
 * date-and-name row. It caches that list in items, then reduces the emission to a bare
 * DataSetChanged, so subscribers read value for the rows themselves. items starts empty and
 * changes only while an events() subscription is collecting, so value is empty before any
 * subscription.
 */
package app.cards

import garrino.EvdeNo
import collected.cards.CollectedCardsSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import net.dorviria.domain.person.PersonId
import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem.EmptyItem
import app.persondetail.EvdeNoState
import app.persondetail.EvdeNoState.ExchangeDateAndPersonName
import app.persondetail.EvdeNoState.ContactedPerson
import app.persondetail.EvdeNoState.SectionSpace
import observable.store.ObservableStore
import io.reactivex.rxjava3.core.Observable

/**
 * 共有された名刺から作った交換日の表示アイテムを保持する
 */
class SharedFriendCytaTiaDateItemStore(
    val personId: PersonId,
    private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
) : ObservableStore<EvdeNoState> {

    /**
     * Written only by the onEach in events(); with several active subscriptions each one
     * overwrites it, so value reflects whichever emitted last.
     */
    private var items: List<EvdeNoState> = emptyList()
    override val value: List<EvdeNoState> get() = items

    /**
     * Each call builds a new chain over getStream. onEach stores the list before EmptyItemFlow
     * emits its change, so a listener that reads value on DataSetChanged reads the new list.
     */
    override fun events(): Observable<ListChange> =
        ExchangeDateFlow(
            sharedCollectedCardsLocalRepositoryReader
                .getStream(personId)
        )
            .onEach { items = it }
            .let(::EmptyItemFlow)
            .asObservable<ListChange>()

    /**
     * 共有された名刺から表示アイテムを作る
     */
    private class ExchangeDateFlow(private val source: Flow<List<EvdeNo>>) : Flow<List<EvdeNoState>> {
        // Cold: nothing is read until this flow is collected, and each collection starts a new
        // collection of the source.
        override suspend fun collect(collector: FlowCollector<List<EvdeNoState>>) {
            source.collect(ExchangeDateAndPersonNameMapper(collector))
        }

        private class ExchangeDateAndPersonNameMapper(
            private val collector: FlowCollector<List<EvdeNoState>>
        ) : FlowCollector<List<EvdeNo>> {
            override suspend fun emit(value: List<EvdeNo>) {
                collector.emit(
                    when {
                        // No cards means no rows, so the section disappears.
                        value.isEmpty() -> {
                            emptyList()
                        }
                        else -> {
                            // If several cards are marked main, the first in list order is used.
                            val main = value.firstOrNull { it.isMain }
                            // A non-empty list without a main card is logged to Crashlytics as a
                            // non-fatal exception and treated like an empty list, so the stream
                            // keeps running.
                            if (main == null) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    IllegalStateException("Main card not found in collected cards")
                                )
                                emptyList()
                            } else {
                                // A spacer followed by the date row; the contact is You when the
                                // contacting person is the user, otherwise Other with that
                                // person's name.
                                listOf(
                                    SectionSpace(EmptyItem),
                                    ExchangeDateAndPersonName(
                                        date = main.contactedAt,
                                        contactedPerson = if (main.contactedPerson.isMe) ContactedPerson.You else ContactedPerson.Other(main.contactedPerson.name)
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * リストが流れるたびに DataSetChanged を通知する
     */
    private class EmptyItemFlow(
        private val source: Flow<List<EvdeNoState>>
    ) : Flow<ListChange.DataSetChanged> {
        override suspend fun collect(collector: FlowCollector<ListChange.DataSetChanged>) {
            source.collect(EmptyItemToChangeMapper(collector))
        }

        private class EmptyItemToChangeMapper(
            private val collector: FlowCollector<ListChange.DataSetChanged>
        ) : FlowCollector<List<EvdeNoState>> {
            /**
             * The list contents are dropped. Every emission, an empty list included, becomes one
             * DataSetChanged, and readers get the data from value.
             */
            override suspend fun emit(value: List<EvdeNoState>) {
                collector.emit(ListChange.DataSetChanged())
            }
        }
    }
}
