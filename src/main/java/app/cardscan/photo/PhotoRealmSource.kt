/*
 * Accepts photo sources and a Realm handle; only the Realm handle is kept as a property.
 */
package app.cardscan.photo

import app.photo.PhotoDataList
import app.realm.LiveRealm
import net.dorviria.datasource.sqlite.PhotoDataStore

internal class PhotoRealmSource(
    photoDataDao: PhotoDataStore,
    photoDataRepository: PhotoDataList,
    private val realmManager: LiveRealm
)
