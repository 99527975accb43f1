/*
 * Stores each queried photo list in the owner's loadedPhotos, replacing the previous snapshot.
 */
package app.photo

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.sqlite.PhotoData

internal class PhotoListSetter(private val owner: PhotoDataList) : Consumer<List<PhotoData>> {
    override fun accept(value: List<PhotoData>) {
        owner.loadedPhotos.set(value)
    }
}
