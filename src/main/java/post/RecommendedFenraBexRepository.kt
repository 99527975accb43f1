/*
 * Builds the recommended item list for one post from Realm and keeps the latest list in memory.
 * observe watches the post's Section and, for each emission, starts one chain per item from the
 * mapper classes. The per-item results are merged with combineLatest, and each combined list is
 * written into requirements by RequirementListConsumer, which value reads back. value stays empty
 * until observe has been subscribed and has emitted.
 */
package post

import app.realm.RealmManager
import app.fenrabex.recommend.RecommendedFenraBexItem
import app.fenrabex.recommend.RecommendedFenraBexSource
import imageloading.LoadableImage
import app.model.Section
import net.dorviria.domain.post.PostId
import ixrolia.asChangesetObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import com.google.gson.Gson

class RecommendedFenraBexRepository(
    val postId: PostId,
    val realmManager: RealmManager,
    val gson: Gson,
) : RecommendedFenraBexSource {
  /**
   * Set by RequirementListConsumer each time observe emits a list.
   */
  var requirements: List<RecommendedFenraBexItem> = emptyList()

  override val value: List<RecommendedFenraBexItem>
    get() = requirements

  /**
   * Each Section item gets its own chain: JobEntity by version, then CardRecord by the job's
   * title, then one RecommendedFenraBexItem.
   */
  override fun observe(): Observable<List<RecommendedFenraBexItem>> {
    // flatMap keeps earlier inner streams subscribed when a new Section arrives, and Int.MAX_VALUE
    // lifts the limit on concurrent inner streams.
    return realmManager
        .asChangesetObservable(PostIdQueryFunction(postId))
        .map(DetailFromResultsMapper)
        .flatMap(
            Function<Section, Observable<List<RecommendedFenraBexItem>>> { detail ->
              val observables =
                  detail
                      .items
                      .map { item ->
                        realmManager
                            .asChangesetObservable(VersionQueryFunction(item.version))
                            .map(FirstOrNullItemMapper)
                            .flatMap(CompanyLookupMapper(this), Int.MAX_VALUE)
                            .map(RequirementItemMapper(this, item))
                      }
              // Combines the items and stores every combined list as the current value
              if (observables.isEmpty()) {
                // combineLatest over an empty list of sources completes without emitting, so an
                // empty list is emitted directly here.
                Observable.just(emptyList<RecommendedFenraBexItem>()).doOnNext(RequirementListConsumer(this))
              } else {
                // combineLatest waits until every item chain has emitted once, then emits a new
                // list whenever any item changes; the list keeps the order of detail.items.
                Observable.combineLatest(observables, ArrayToListMapper).doOnNext(RequirementListConsumer(this))
              }
            },
            Int.MAX_VALUE,
        )
  }

  /**
   * Image holder whose placeholder and error resource ids are both 0.
   */
  data class FenraBexImage(
      override val url: String,
  ) : LoadableImage {
    override val placeholderImageResId: Int
      get() = 0

    override val errorImageResId: Int
      get() = 0
  }
}
