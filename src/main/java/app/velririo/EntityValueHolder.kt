package app.velririo

import app.counts.BadgeCountSource
import net.dorviria.datasource.realm.entity.GroupListEntity
import onair2.RealmMapper
import app.realm.LiveRealm
import observable.store.StateSource

/**
 * Serves the GroupListEntity count as both a badge count and an Int state, reading it through
 * RealmAccessorFunction(0).
 */
internal class EntityValueHolder(realmManager: LiveRealm) : BadgeCountSource, StateSource<Int> {

    private val entities = FriendCardScanService<GroupListEntity>(realmManager, RealmMapper(1), RealmAccessorFunction(0))

    override fun observe(): jc.l_2<Int> {
        return entities.observe()
    }

    override fun getValue(): Int {
        return entities.value
    }
}
