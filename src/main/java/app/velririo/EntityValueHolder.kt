/*
 * Serves one number both as a badge count and as state by passing observe() and value through to a
 * RealmCountStore over GroupListEntity, whose accessor RealmAccessorFunction(0) reads the entity's
 * count.
 */
package app.velririo

import app.counts.BadgeCountSource
import net.dorviria.datasource.realm.entity.GroupListEntity
import onair2.RealmMapper
import app.realm.LiveRealm
import observable.store.StateSource
import io.reactivex.rxjava3.core.Observable

internal class EntityValueHolder(realmManager: LiveRealm) : BadgeCountSource, StateSource<Int> {

    private val entities = RealmCountStore<GroupListEntity>(realmManager, RealmMapper(), RealmAccessorFunction(0))

    override fun observe(): Observable<Int> {
        return entities.observe()
    }

    override val value: Int
        get() = entities.value
}
