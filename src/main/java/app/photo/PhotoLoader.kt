package app.photo

import io.reactivex.rxjava3.functions.Supplier

/**
 * Resource step of PhotoDataList's stream: on subscribe it loads the photos of the owner's card
 * kind, so the list is filled before the first data event; the stream's disposer clears them.
 */
internal class PhotoLoader(private val owner: PhotoDataList) : Supplier<Unit> {
    override fun get() {
        owner.loadedPhotos.set(owner.photoDataDao.findByCardKind(owner.cardKind))
    }
}
