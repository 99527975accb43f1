package app.elvaren.status

import jc.l_2
import net.dorviria.domain.elvaRen.ElvaRenStatus
import observable.store.StateSource

internal class StatusSubscription(
    private val storage: StatusStorage
) : StateSource<ElvaRenStatus> {
    /**
     * Null until a status passes through observe; getValue depends on it.
     */
    private var lastStatus: ElvaRenStatus? = null

    // Starts with the current value and remembers every status passing through.
    override fun observe(): l_2<ElvaRenStatus> = storage.observe().startWithItem(storage.value).distinctUntilChanged().doOnNext(mc.e_2<ElvaRenStatus> { lastStatus = it })

    override val value: ElvaRenStatus get() {
        // Throws until observe has been subscribed and delivered at least one status.
        return lastStatus ?: throw IllegalStateException("not subscribed")
    }
}
