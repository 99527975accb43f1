/*
 * Fetches the user's own profile, stores it in Realm as a person and restores the display card
 * conditions from the same JSON, then passes the whole response on to the caller.
 */
package app.background

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ProfileApi
import app.cardimage.doOnErrorWeakSingle
import app.myprofile2.DisplayCardConditionsStore
import app.realm.LiveRealm
import app.rx.zip.observeOnMainObservable
import com.fasterxml.jackson.databind.JsonNode
import app.person.util.PersonMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

@StabilityInferred(parameters = 0)
class ProfileSyncUseCase(
  val realmManager: LiveRealm,
  val displayCardConditionsRepository: DisplayCardConditionsStore,
  val apiProvider: ApiBuilder<ProfileApi>
) {
  /**
   * The context may be null and is handed unchanged to doOnErrorWeakSingle.
   */
  fun loadProfile(context: Context?): Observable<JsonNode> {
    val profileRequest = apiProvider.create(apiProvider.apiClass).getProfile(true)
    // doOnNext: プロフィールを保存してから流す
    return profileRequest.doOnNext(Consumer<JsonNode> { result ->
        val profileNode = result["profile"]
        // The profile is the own person (is_me), stored through the app's person mapper.
        realmManager.addListener { mRealm ->
          PersonMapper.upsertPersonFromJson(profileNode!!, mRealm)
        }
        // This runs after addListener returns; a response without a profile key throws here, so
        // doOnNext turns it into an error and the response is never emitted.
        displayCardConditionsRepository.restoreFromJson(profileNode!!)
      })
      .observeOnMainObservable()
      .doOnErrorWeakSingle(context)
  }
}
