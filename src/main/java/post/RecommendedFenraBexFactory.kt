/*
 * Hands out a new RecommendedFenraBexRepository for each requested PostId, all sharing one
 * RealmManager and Gson; nothing is cached.
 */
package post

import app.realm.RealmManager
import app.fenrabex.recommend.RecommendedFenraBexSource
import net.dorviria.domain.post.PostId
import app.keystore.StoreGetter
import com.google.gson.Gson

class RecommendedFenraBexFactory(
    val realmManager: RealmManager,
    val gson: Gson,
) : StoreGetter<PostId, RecommendedFenraBexSource> {
  override fun get(postId: PostId): RecommendedFenraBexSource {
    return RecommendedFenraBexRepository(postId, realmManager, gson)
  }
}
