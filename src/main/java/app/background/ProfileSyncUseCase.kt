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
import jc.l_2
import mc.e_2

@StabilityInferred(parameters = 0)
class ProfileSyncUseCase(
  val realmManager: LiveRealm,
  val displayCardConditionsRepository: DisplayCardConditionsStore,
  val apiProvider: ApiBuilder<ProfileApi>
) {
  /**
   * Fetches the profile and stores it before passing the JSON on. The context may be null and goes
   * to doOnErrorWeakSingle for error handling.
   */
  fun loadProfile(context: Context?): l_2<JsonNode> {
    val profileRequest = apiProvider.create(apiProvider.apiClass).getProfile(true)
    // doOnNext: プロフィールを保存してから流す
    return profileRequest.doOnNext(e_2<JsonNode> { result ->
        val profileNode = result["profile"]
        // The profile is the own person (is_me), stored through the app's person mapper.
        realmManager.addListener { mRealm ->
          PersonMapper.upsertPersonFromJson(profileNode!!, mRealm)
        }
        // Throws if the response has no "profile" field, because profileNode is force-unwrapped
        // here.
        displayCardConditionsRepository.restoreFromJson(profileNode!!)
      })
      .observeOnMainObservable()
      .doOnErrorWeakSingle(context)
  }
}
