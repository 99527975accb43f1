/*
 * Tracks the person id of the main card, starting from the initial id and then following the
 * collected-cards stream for that id. observe maps each card list to the id of the single main
 * card, drops repeated ids and caches each new id, so value returns the latest id seen. value
 * stays at the initial id until something subscribes to observe.
 */
package person.detail.memo

import collected.cards.CollectedCardsSource
import app.persondetail.PersonIdSource
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.person.PersonId

class MainCardPersonIdStoreImpl(
    private val initialPersonId: PersonId,
    private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource
) : PersonIdSource {

    /**
     * Guarded by this, because it is written on the Main dispatcher inside the stream but value
     * may be read from other threads.
     */
    private var currentPersonId: PersonId = initialPersonId

    /**
     * 最新の値を取得する
     */
    override val value: PersonId get() = synchronized(this) {
        currentPersonId
    }

    override fun observe(): Observable<PersonId> =
        sharedCollectedCardsLocalRepositoryReader.getStream(initialPersonId)
            // メインの名刺が1件に定まらない場合は初期のpersonIdを使う
            .map { cards -> cards.singleOrNull { it.isMain }?.personId ?: initialPersonId }
            .distinctUntilChanged()
            .onEach { personId ->
                synchronized(this) {
                    currentPersonId = personId
                }
            }
            // Flowとして定義した取得処理のライフサイクルをObservableにも反映
            .asObservable(Dispatchers.Main)
}
