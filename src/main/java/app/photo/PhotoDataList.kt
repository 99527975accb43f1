/*
 * Presents the photos of one card kind as an ObservableList backed by an atomic snapshot. On
 * subscription, Observable.using takes a resource from PhotoLoader, and each store event runs
 * findByCardKind on the io scheduler. On the main thread, each result is stored in loadedPhotos
 * before a DataSetChanged is emitted. get and size read that snapshot, so they only reflect
 * results already delivered, and disposal empties it again.
 */
package app.photo

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.rx.zip.observeOnMainObservable
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class PhotoDataList(
    val photoDataDao: PhotoDataStore,
    val cardKind: Card.CardKind
) : ObservableList<PhotoData> {
    /**
     * Replaced by PhotoListSetter after each query and reset to empty on disposal; readers get
     * whichever list was set last.
     */
    internal val loadedPhotos = AtomicReference(emptyList<PhotoData>())

    // Reloads the photos on every data event and clears them when the stream is disposed.
    private val photos = Observable.using(PhotoLoader(this), object : Function<Unit, Observable<ObservableList.ListChange>> {
            override fun apply(signal: Unit): Observable<ObservableList.ListChange> {
                val owner = this@PhotoDataList
                // Starts with one reload: the photos loaded on subscribe are told, as those subscribed meanwhile saw none.
                val loaded = owner.photoDataDao.observeEvents().startWithItem(PhotoDataStore.PhotoDataEvent())
                    .observeOn(Schedulers.io())
                    .map(PhotoQueryMapper(owner))
                // The snapshot is set before the change is emitted, so observers handling
                // DataSetChanged read the new size and items.
                return loaded.observeOnMainObservable().doOnNext(PhotoListSetter(owner))
                    .map(PhotoListMapper)
                    .map(Functions.castFunction(ObservableList.ListChange::class.java))
            }
        }, object : Consumer<Unit> {
            override fun accept(signal: Unit) {
                this@PhotoDataList.loadedPhotos.set(emptyList())
            }
        })
        .subscribeOn(Schedulers.io())
        .share()
        .startWithItem(ObservableList.ListChange.DataSetChanged())

    override fun observeChanges(): Observable<ObservableList.ListChange> = photos.hide()

    override fun get(index: Int): PhotoData = loadedPhotos.get()[index]

    override val size: Int get() = loadedPhotos.get().size

    override fun iterator(): Iterator<PhotoData> = ObservableListIterator(this)

    companion object {
        /** The photos of the user's own cards. */
        fun createProfileList(photoDataDao: PhotoDataStore) = PhotoDataList(photoDataDao, Card.CardKind.Profile)

        /** The photos of scanned friend cards. */
        fun createFriendList(photoDataDao: PhotoDataStore) = PhotoDataList(photoDataDao, Card.CardKind.Friend)
    }
}
