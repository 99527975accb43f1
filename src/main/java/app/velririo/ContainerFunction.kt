package app.velririo

import app.util4.Preconditions
import io.realm.p0_2
import net.dorviria.component.onboarding.ui.SmartCaptureConfirmActivity
import net.dorviria.datasource.realm.entity.ItemListEntity
import option.Option

/**
 * Checks the ItemListEntity with requireNonNullValue, then returns only its items for the company
 * list.
 */
internal val companiesFetcher = { realm: p0_2 ->
    val container = realm.z(ItemListEntity::class.java).h()
    Preconditions.requireNonNullValue(container)
    container.items
}

internal val smartCaptureResultMapper = { option: Option -> SmartCaptureConfirmActivity.fromOption(option) }
