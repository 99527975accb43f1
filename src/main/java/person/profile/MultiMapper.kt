/*
 * Chooses one of three conversions by mode, casting the untyped target and input to what that mode
 * expects, so a mismatched pair fails with ClassCastException. Mode 0 rebuilds detail rows from a
 * PersonDetailStore, mode 1 attaches person names to company tag candidates, and every other mode
 * converts Realm change results.
 */
package person.profile

import app.companytag.CompanyTagCandidate
import app.companytag.CompanyTagCandidateItem
import converter.RealmResultsConverter
import app.feed.createpost.PostRepositoryDependencies
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange
import io.realm.RealmResults

/**
 * mode ごとに target を使った変換処理を切り替える
 */
class MultiMapper(private val target: Any, private val mode: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any =
        when (mode) {
            0 -> {
                val store = target as PersonDetailStore
                // Mode 0 ignores t and reads both stores' current values, so any trigger rebuilds
                // from the latest state.
                buildBasicInfoItems(
                    store.personProfileStore.value,
                    store.selectedCardIdStore.value
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val candidates = t as List<CompanyTagCandidate>
                candidates.map { candidate ->
                    val companyId = candidate.companyId
                    // For each candidate every person is loaded again, keeping first-card full
                    // names whose company id equals the candidate's.
                    val names = (target as PostRepositoryDependencies).personDao.loadAll(null)
                        .filter { it.firstCard.companyId == companyId }
                        .mapTo(ArrayList()) { it.firstCard.fullName }
                    CompanyTagCandidateItem(candidate, names)
                }
            }
            else -> {
                val results = (t as CollectionChange<*>).collection as RealmResults<*>
                (target as RealmResultsConverter).convert(results)
            }
        }
}
