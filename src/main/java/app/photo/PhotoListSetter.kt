package app.photo

import mc.e_2
import net.dorviria.datasource.sqlite.PhotoData

internal class PhotoListSetter(private val owner: PhotoDataList) : e_2<List<PhotoData>> {
    override fun accept(value: List<PhotoData>) {
        // Swaps in the whole list in one step, so readers never see it half filled.
        owner.loadedPhotos.set(value)
    }
}
