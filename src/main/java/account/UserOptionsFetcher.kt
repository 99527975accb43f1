/*
 * Loads the user's option settings from the account API and converts the JSON into an
 * EightUserOption that holds a profile visibility and a post publicity setting.
 */
package account

import app.api.ApiBuilder
import app.api.MeApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.person2.ProfileVisibility
import app.feed.post.CurrentSubCardAddPostType
import post.option.EightUserOption
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class UserOptionsFetcher(
  val apiProvider: ApiBuilder<MeApi>,
  dispatcher: UseCaseExecutor
) : SingleUseCase<EightUserOption> {
  override val executor: UseCaseExecutor = dispatcher

  /**
   * This is a getter, so every read creates a new API instance and request.
   */
  override val single: Single<EightUserOption> get() =
    apiProvider.create(apiProvider.config).getOptions()
      .map(UserOptionsMapper)

  object UserOptionsMapper : Function<JsonNode, EightUserOption> {
    override fun apply(
      node: JsonNode
    ): EightUserOption {
      // Reads the nested eight_user_option object and passes its integer fields
      // request_accept_type and post_publicity to ProfileVisibility.from and
      // CurrentSubCardAddPostType.of. If the object or a field is missing, a lookup yields null
      // and the next call throws, so the Single ends in an error.
      return node["eight_user_option"].let {
        EightUserOption(
          ProfileVisibility
            .from(
              it["request_accept_type"].asInt()
            ),
          CurrentSubCardAddPostType
            .of(
              it["post_publicity"].asInt()
            )
        )
      }
    }
  }
}
