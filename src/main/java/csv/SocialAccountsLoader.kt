/*
 * Loads social accounts and returns them as a map keyed by service, keeping only Facebook, Google,
 * Nikkei and Eight entries. The API Single is parsed by the mapper below and then passed to
 * screenStateStore.delayed. Subscribers get the Single that delayed returns.
 */
package csv

import app.api.ApiBuilder
import app.api.PeopleMeApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mycard.SocialAccount
import observable.store.SingleBuffer
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class SocialAccountsLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleMeApi>,
    private val screenStateStore: SingleBuffer
) : SingleUseCase<Map<SocialAccount.Service, SocialAccount>> {
    override val executor get() = dispatcher

    object SocialAccountsMapper : Function<Any, Map<SocialAccount.Service, SocialAccount>> {
        override fun apply(t: Any): Map<SocialAccount.Service, SocialAccount> {
            val node = t as JsonNode
            val map = mutableMapOf < SocialAccount.Service, SocialAccount>()

            // Each array element holds its account under social_account, and
            // SocialAccount.fromJson parses that part.
            node["social_accounts"]
                .map { SocialAccount.fromJson(it["social_account"]) }
                .filter {
                    when (it.type) {
                        SocialAccount.Service.FACEBOOK,
                        SocialAccount.Service.GOOGLE,
                        SocialAccount.Service.NIKKEI,
                        SocialAccount.Service.EIGHT -> true

                        else -> false
                    }
                }
                .forEach {
                    // If two accounts share a service, the later one in the array replaces the
                    // earlier.
                    map[it.type] = it
                }
            // Returns a read-only copy, so callers cannot change the mapper's working map.
            return map.toMap()
        }
    }


    //IN  ()
    //OUT (Map<Provider, SocialAccount>)
    override val single: Single<Map<SocialAccount.Service, SocialAccount>> get() {
        val socSingle = apiProvider.create().getSocialAccounts()
            .map(SocialAccountsMapper)
            .singleOrError()

        return screenStateStore.delayed(socSingle)
    }

}
