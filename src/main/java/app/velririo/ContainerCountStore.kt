/*
 * Exposes the ItemListEntity count as observable integer state by delegating to a RealmCountStore
 * built with itemListFetcher and ContainerIdMapper.
 */
package app.velririo

import app.counts.CountSource
import app.realm.LiveRealm
import observable.store.StateSource

internal class ContainerCountStore(realmManager: LiveRealm) : CountSource, StateSource<Int> {

    val store = RealmCountStore(realmManager, itemListFetcher, ContainerIdMapper())

    override fun observe() = store.observe()

    override val value get() = store.value
}
