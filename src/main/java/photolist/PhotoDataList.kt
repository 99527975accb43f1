/*
 * Adapts a PhotoDataRepository to ObservableList. It reads items and size from the repository at
 * call time and passes on the repository's change events through observeOnMainObservable.
 */
package photolist

import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.PhotoData
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import photo.PhotoDataRepository
import app.rx.observeOnMainObservable

class PhotoDataList(
        val photoDataRepository: PhotoDataRepository
) : ObservableList<PhotoData> {
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return photoDataRepository.observeChanges()
                .observeOnMainObservable()
    }

    override fun get(index: Int): PhotoData {
        // Reads from the repository's loaded photos on every call, so the result follows the
        // latest load.
        return photoDataRepository.loadedPhotos.get()[index]
    }

    override val size: Int get() {
        return photoDataRepository.size
    }

    override fun iterator(): Iterator<PhotoData> {
        // Iteration is handed to ObservableListIterator over the repository itself, not over a
        // copied list.
        return ObservableListIterator(photoDataRepository)
    }
}
