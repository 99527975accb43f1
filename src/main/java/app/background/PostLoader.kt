/*
 * Fetches one post by id and maps the response into a stored PostEntity.
 */
package app.background

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.PostApi
import app.model.PostEntity
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class PostLoader(val apiProvider: ApiBuilder<PostApi>, val realmManager: LiveRealm) {
  /**
   * subscribeOn moves the request to the IO scheduler; with no observeOn, the Realm mapping and
   * the subscribers run on whichever thread emits.
   */
  fun loadPost(postId: String): Observable<PostEntity> {
    return apiProvider.create(apiProvider.apiClass).getPost(postId)
      .subscribeOn(Schedulers.io())
      .map(PostDetailMapper(this, postId))
  }

}
