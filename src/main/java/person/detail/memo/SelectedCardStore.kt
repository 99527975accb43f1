/*
 * Resolves the selected card for a person by combining a stored selection with the person's
 * profile. An emission from either source triggers a fresh computation of value, and repeated
 * results are dropped before being shared. Without a profile the result is always none.
 */
package person.detail.memo

import observable.store.StateSource
import app.person2.PersonProfileFlow
import net.dorviria.domain.card.CardId
import option.NoneOption
import option.Option
import option.Options
import option.SomeOption
import io.reactivex.rxjava3.core.Observable
import kotlin.collections.firstOrNull

class SelectedCardStore(
    private val storage: StateSource<Option<CardId>>,
    private val personProfileStore: PersonProfileFlow,
) : StateSource<Option<CardId>> {

    /**
     * The merged payloads are discarded in favor of value, so each emission reads both sources at
     * that moment.
     */
    private val sharedState: Observable<Option<CardId>> = Observable.merge(
        storage.observe(),
        personProfileStore.observe()
    ).map { value }.distinctUntilChanged().share()

    // Keeps the stored card while it is one of the current job cards, otherwise falls back to the first one.
    override val value: Option<CardId> get() =
        when (val storageValue = storage.value) {
            is SomeOption -> {
                when (val personProfileStoreValue = personProfileStore.value) {
                    is SomeOption -> {
                        val personProfile = personProfileStoreValue.value
                        when {
                            // Example: with stored card B and job cards A and B, B is kept; with
                            // stored card C, the result falls back to A; with no job cards, the
                            // result is none.
                            personProfile.currentJobCards.any { job -> job.cardId == storageValue.value } -> {
                                storageValue
                            }

                            else -> Options.ofNullable(personProfile.currentJobCards.firstOrNull()?.cardId)
                        }
                    }

                    is NoneOption -> NoneOption
                }
            }

            is NoneOption -> when (val personProfileStoreValue = personProfileStore.value) {
                is SomeOption -> Options.ofNullable(personProfileStoreValue.value.currentJobCards.firstOrNull()?.cardId)
                is NoneOption -> NoneOption
            }
        }

    override fun observe(): Observable<Option<CardId>> = sharedState.hide()
}
