/*
 * Ignores the event's contents and reruns the query for the owner's card kind, so any store event
 * reloads the full list.
 */
package app.photo

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore

internal class PhotoQueryMapper(private val owner: PhotoDataList) : Function<PhotoDataStore.PhotoDataEvent, List<PhotoData>> {
    override fun apply(event: PhotoDataStore.PhotoDataEvent): List<PhotoData> {
        return owner.photoDataDao.findByCardKind(owner.cardKind)
    }
}
