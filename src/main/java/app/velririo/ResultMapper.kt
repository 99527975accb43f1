package app.velririo

import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.GroupListEntity

/**
 * Checks the GroupListEntity with requireNonNullValue, then returns only its groups.
 */
internal val userResultsFetcher = { realm: Realm ->
    val results = realm.z(GroupListEntity::class.java).h()
    Preconditions.requireNonNullValue(results)
    results.groups
}
