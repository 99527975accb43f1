/*
 * Fetches the starter pack request code from the scanner operator API and stores it in shared
 * preferences as JSON under a fixed key. The Single only signals success with Unit; the stored
 * value is the real result.
 */
package account

import app.api.ApiBuilder
import app.api.ScannerOperatorApi
import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredLong
import json.getRequiredString
import extensions.putString
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.preferences.AppPreferences
import starterpack.StarterPackCode
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class StarterPackCodeFetcher(
  val sharedPreferences: AppPreferences,
  val apiProvider: ApiBuilder<ScannerOperatorApi>,
  dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {
  override val executor: UseCaseExecutor = dispatcher

  /**
   * This is a getter, so each read builds a new API instance and a new request chain.
   */
  override val single: Single<Unit> get() {
    val requesters = apiProvider.create(apiProvider.config).fetchRequesters()
    // The node is stored in doOnNext before singleOrError checks the count. If the stream emits no
    // node or more than one, the Single fails, but every node seen by then has already been
    // written, each overwriting the last.
    return requesters.doOnNext(Consumer<JsonNode> {
        val starterPackCode = StarterPackCode(
          getRequiredString("request_code", it),
          getRequiredLong("expires_at", it)
        )
        // The code is serialized with the preferences' Gson instance, so readers of this key must
        // parse the StarterPackCode JSON form.
        val json = sharedPreferences.gson.toJson(starterPackCode)
        putString(sharedPreferences.preferences, "SHARED_KEY_STARTER_PACK_CODE", json)
      }).map(StarterPackResponseMapper)
      .singleOrError()
  }

  /**
   * Drops the node because the side effect above has already persisted it.
   */
  object StarterPackResponseMapper : Function<JsonNode, Unit> {
    override fun apply(
      node: JsonNode
    ) = Unit
  }
}
