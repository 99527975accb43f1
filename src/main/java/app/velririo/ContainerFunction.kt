package app.velririo

import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.ItemListEntity
import onboarding.profilecard.ProfilePhotoData
import option.Option

/**
 * Checks the ItemListEntity with requireNonNullValue, then returns only its items for the company
 * list.
 */
internal val companiesFetcher = { realm: Realm ->
    val container = realm.where(ItemListEntity::class.java).findFirst()
    Preconditions.requireNonNullValue(container)
    container.items
}

/** The photo data the smart capture confirm screen reads from its store (its optUnsafe), or null. */
internal val smartCaptureResultMapper = { option: Option<ProfilePhotoData> -> option.getOrNull() }
