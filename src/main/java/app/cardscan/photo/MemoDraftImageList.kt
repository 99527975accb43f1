/*
 * Turns the stored memo drafts into an observable list of image-memo states. drafts is built once
 * at construction, so get and size work before anyone subscribes. After that, each storage
 * emission rebuilds it while the shared stream has a subscriber.
 */
package app.cardscan.photo

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.card3.ImageMemoState

class MemoDraftImageList(private val storage: MemoDraftListStorage) : ObservableList<ImageMemoState> {

override fun observeChanges(): Observable<ObservableList.ListChange> {
  return shared.hide()
}

override fun get(index: Int): ImageMemoState {
  return drafts[index]
}

override val size: Int
  get() = drafts.size

override fun iterator(): Iterator<ImageMemoState> {
  return ObservableListIterator(this)
}

// 下書きが無いときは空状態だけ、あるときは各下書きの後ろに末尾項目を付ける
private fun buildDrafts(): List<ImageMemoState> {
  val drafts = storage.value
  // For example, zero drafts give the single item ImageMemoIdle. Two drafts give three items: two
  // Content entries followed by a single ImageMemoCleared.
  if (drafts.isEmpty()) {
    return listOf(ImageMemoState.ImageMemoIdle)
  } else {
    return drafts
      .map {
        // Each draft must hold at least one image; only imageMemos[0] supplies the id and URI.
        ImageMemoState.Content(
          it.imageMemos[0].draftImageId,
          it.text,
          Uri.parse(it.imageMemos[0].path)
        )
      } + ImageMemoState.ImageMemoCleared
  }
}

/**
 * Declared before shared, so its initial build has already run when the stream is created.
 */
var drafts: List<ImageMemoState> = buildDrafts()
  private set

/**
 * doOnNext runs before map, so drafts is already rebuilt when observers receive DataSetChanged.
 */
private val shared = storage.observe().doOnNext {
  drafts = buildDrafts()
}.map<ObservableList.ListChange> {
  ObservableList.ListChange.DataSetChanged()
}.share()

}
