/*
 * Replays the store's current status and then its changes, skipping consecutive repeats, and
 * caches each status it passes on so value can answer without reading the store.
 */
package app.elvaren.status

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.elvaRen.ElvaRenStatus
import observable.store.StateSource

internal class StatusSubscription(
    private val storage: StatusStorage
) : StateSource<ElvaRenStatus> {
    private var lastStatus: ElvaRenStatus? = null

    // Starts with the current value and remembers every status passing through.
    override fun observe(): Observable<ElvaRenStatus> = storage.observe().startWithItem(storage.value).distinctUntilChanged().doOnNext(Consumer<ElvaRenStatus> { lastStatus = it })

    /**
     * Throws until a stream from observe has delivered its first item.
     */
    override val value: ElvaRenStatus get() {
        return lastStatus ?: throw IllegalStateException("not subscribed")
    }
}
