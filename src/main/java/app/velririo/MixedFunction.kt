/*
 * Holds shared lambdas: pageContainerFetcher returns the first ItemListEntity and fails through
 * Preconditions when none exists, and the others wrap an event as a preview item or test for null.
 */
package app.velririo

import app.util4.Preconditions
import app.onair.report.Event
import preview.EventPreviewItem
import io.realm.Realm
import net.dorviria.datasource.realm.entity.ItemListEntity

internal val pageContainerFetcher = { realm: Realm ->
    val results = realm.where(ItemListEntity::class.java).findFirst()
    Preconditions.requireNonNullValue(results)
    results
}

internal val eventPreviewMapper = { event: Event -> EventPreviewItem(event) }

internal val isNull = { value: Any? -> value == null }
