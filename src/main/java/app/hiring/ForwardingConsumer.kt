/*
 * Packs callbacks for unrelated owners into one class. Both accept and apply cast owner and value
 * according to kind, so a mismatched owner and kind fails with a ClassCastException only when the
 * callback runs.
 */
package app.hiring

import app.card.CareerSummaryUpdateUseCase
import app.card2.MeInfoRepository
import app.label2.toDuplicatedLabelException
import app.person.data.SetNameAction
import app.search2.RealmAction
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

/**
 * Callbacks shared by several owners; [kind] selects which one runs.
 */
class ForwardingConsumer(
    private val owner: Any,
    private val kind: Int,
) : Consumer<Any>, Function<Any, Any> {
    override fun accept(value: Any) {
        when (kind) {
            // Kind 0 stores the bulk-fetched requirements node in one transaction on the owning
            // loader's repository. RequirementsByIdsLoader builds this consumer with kind 0.
            0 -> {
                val node = value as JsonNode
                val repository = (owner as RecommendedRequirementPostLoader).repository
                repository.realmManager.executeTransaction { realm -> RealmAction(node, 1)(this, realm) }
            }
            else -> {
                // Any other kind reads the value as a career summary string and writes it through
                // SetNameAction.
                val careerSummary = value as String
                val repository = (owner as CareerSummaryUpdateUseCase).myPersonRepository
                repository.realmManager.executeTransaction(SetNameAction(careerSummary))
            }
        }
    }

    /**
     * Any kind but 1 ignores the value and returns the owner's kind-zero cards.
     */
    override fun apply(value: Any): Any = when (kind) {
        1 -> {
            // Kind 1 emits a failed Single carrying the duplicated-label form of the error when
            // toDuplicatedLabelException yields one, and the original error otherwise.
            val error = value as Throwable
            val duplicated = error.toDuplicatedLabelException()
            Single.error<Any>(duplicated ?: error)
        }
        else -> (owner as MeInfoRepository).cardDao.getKindZeroCards()
    }
}
