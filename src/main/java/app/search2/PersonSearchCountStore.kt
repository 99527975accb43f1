package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm
import app.realm.RealmResultsHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Category
import observable.store.StateSource
import ixrolia.asChangesetObservable

/**
 * 個人検索タブのバッジ件数の変数を保持するクラス
 *
 */
@StabilityInferred(parameters = 0)
class PersonSearchCountStore(val realmManager: LiveRealm) : StateSource {
    /**
     * share() lets the badge state and any other subscribers use one Realm change stream.
     */
    val countShared = realmManager
        .asChangesetObservable(
            RealmAction(this, 0),
            { },
            { },
        )
        .map(CountMapper)
        .share()

    /**
     * Reads the current count directly, without going through the stream.
     */
    override val value: Int
        get() = realmManager.readValue { queryPersonTabCountEntity() }

    object CountMapper : Function<RealmResultsHolder, Int> {
        override fun apply(holder: RealmResultsHolder): Int {
            // The count is held in the first matching Category's priority; if there is no such
            // category, the count is 0.
            return (holder.collection.firstOrNull() as Category?)?.priority ?: 0
        }
    }

    override fun observe(): Observable<Int> = countShared
}
