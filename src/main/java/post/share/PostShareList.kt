/*
 * Exposes the text entities attached to one post as an observable list backed by details.
 * SharedLinkDetailFetcher fills details, and the second callback given to observe resets it to
 * null.
 */
package post.share

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import io.realm.RealmList
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.TextEntity

class PostShareList(
    val postId: String,
    realmManager: LiveRealm
) : ObservableList<TextEntity> {

  /**
   * share() lets every subscriber of observeChanges reuse one upstream Realm subscription.
   */
  val sharedObservable = realmManager.observe(
      SharedLinkDetailFetcher(this),
      { details = null }
  ).map(EmptyResultMapper).cast(ObservableList.ListChange::class.java).share()


  override fun observeChanges(): Observable<ObservableList.ListChange> = sharedObservable

  var details: RealmList<TextEntity>? = null

  /**
   * Before details is set, size is 0 and get throws IllegalStateException.
   */
  override fun get(index: Int): TextEntity = (details?.get(index) ?: throw IllegalStateException())

  override val size: Int get() = (details?.size ?: 0)

  override fun iterator(): Iterator<TextEntity> = ObservableListIterator(this)
}
