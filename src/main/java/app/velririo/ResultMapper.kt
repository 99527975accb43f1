/*
 * Fetches the groups of the first GroupListEntity in a realm and fails through Preconditions when
 * no such entity exists.
 */
package app.velririo

import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.GroupListEntity

internal val userResultsFetcher = { realm: Realm ->
    val results = realm.where(GroupListEntity::class.java).findFirst()
    Preconditions.requireNonNullValue(results)
    results.groups
}
