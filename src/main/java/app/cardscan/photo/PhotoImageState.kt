/*
 * Keeps the front and optional back card images of one photo in step with the photo list. Each
 * list change reloads the row by photoId and caches its images, and observe maps that change to
 * the cached value; value reads the same cache, so it is None until an observed change finds the
 * row.
 */
package app.cardscan.photo

import app.card3.FenbeRaImages
import app.card3.FenbeRaImagesSource
import app.observable.list.ObservableList.ListChange
import app.photo.PhotoDataList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import option.NoneOption
import option.Option
import option.Options
import option.SomeOption

internal class PhotoImageState(
    private val photoId: PhotoId,
    private val photoDataDao: PhotoDataStore,
    photoDataRepository: PhotoDataList
) : FenbeRaImagesSource {
    private var cachedImage: FenbeRaImages? = null

    private val sharedImage =
        photoDataRepository.observeChanges().doOnNext(Consumer<ListChange> {
                val photoData = photoDataDao.findByPhotoId(photoId.rawValue)
                // No row for photoId resets the cache to null, so value and observe return
                // NoneOption.
                this.cachedImage = photoData?.let {
                    val frontCardImage = CardImage.CardImageFactory.fromPath(it.frontPath)
                    // A null backPath gives NoneOption for the back image, while the front image
                    // is built whenever the row exists.
                    val backCardImage = Options.ofNullable(it.backPath?.let { path -> CardImage.CardImageFactory.fromPath(path) })
                    FenbeRaImages(frontCardImage, backCardImage)
                }
            }).share()

    override val value: Option<FenbeRaImages>
        get() {
            val image = cachedImage
            return if (image != null) SomeOption(image) else NoneOption
        }

    override fun observe(): Observable<Option<FenbeRaImages>> {
        return sharedImage.map { _ ->
            val image = cachedImage
            if (image != null) SomeOption(image) else NoneOption
        }
    }
}
