/*
 * Wraps whatever exchange status source it is given in a new ProgressStore on each call.
 */
package app.progress

import app.cytatia.ExchangeStatus
import app.keystore.StoreGetter
import observable.store.StateSource

class ProgressStoreFactory : StoreGetter<StateSource<ExchangeStatus>, ProgressStore> {
    override fun get(storage: StateSource<ExchangeStatus>): ProgressStore = ProgressStore(storage)
}
