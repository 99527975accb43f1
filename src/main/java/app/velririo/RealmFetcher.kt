/*
 * itemListFetcher returns the first ItemListEntity in the realm and fails through Preconditions if
 * there is none, while ignoreBitmap discards a bitmap.
 */
package app.velririo

import android.graphics.Bitmap
import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.ItemListEntity

internal val itemListFetcher = { realm: Realm ->
    val container = realm.where(ItemListEntity::class.java).findFirst()
    Preconditions.requireNonNullValue(container)
    container
}

internal val ignoreBitmap = { _: Bitmap -> }
