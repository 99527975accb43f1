/*
 * Watches the Task2 record for one OCR id and exposes its image as an optional FenbeRaImages.
 * RealmQueryFunction of kind 0 runs the query, and RealmResultsSetter of kind 0 stores the results
 * here. Each event then turns the first record's imagePath into a file URL or NoImage. observe and
 * value both read imageState, which changes only while shared has a subscriber.
 */
package app.cardscan.photo

import android.net.Uri
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.OcrId
import option.None
import option.Option
import option.Some
import ixrolia.asArrayStoreEventObservable
import app.card3.FenbeRaImages
import app.card3.FenbeRaImagesSource
import java.io.File

internal class OcrImageStore(
    val ocrId: OcrId,
    private val realmManager: LiveRealm
) : FenbeRaImagesSource {

  private val shared = realmManager.asArrayStoreEventObservable(
      RealmQueryFunction(this, 0),
      RealmResultsSetter(this, 0),
      { results = null }
  )
      .doOnNext {
        val record = results?.firstOrNull()
        var images: FenbeRaImages? = null
        if (record != null) {
          val imageFilePath = record.imagePath
          val imageRef = if (imageFilePath.isBlank()) {
            CardImage.NoImage
          } else {
            CardImage.Url(Uri.fromFile(File(imageFilePath)).toString())
          }
          images = FenbeRaImages(imageRef, None)
        }
        // Null when no record matches, and observe and value then report None.
        imageState = images
      }
      .share()

  var results: RealmResults<Task2>? = null
  private var imageState: FenbeRaImages? = null

  /**
   * The map reads imageState after doOnNext has set it for the same event.
   */
  override fun observe(): Observable<Option<FenbeRaImages>> {
    return shared
        .map {
          val s = imageState
          if (s != null) Some(s) else None
        }
  }

  override val value: Option<FenbeRaImages>
    get() {
      val fenbeRaImages = imageState
      return when {
        fenbeRaImages != null -> Some(fenbeRaImages)
        else -> None
      }
    }

}
