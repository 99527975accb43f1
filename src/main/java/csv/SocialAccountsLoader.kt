package csv

import app.api.ApiBuilder
import app.api.MeApi2
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import mycard.SocialAccount
import observable.store.SingleBuffer
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class SocialAccountsLoader(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi2>,
    private val screenStateStore: SingleBuffer
) : SingleUseCase<Map<SocialAccount.Provider, SocialAccount>> {
    override val executor get() = dispatcher

    object SocialAccountsMapper : Function<Any, Map<SocialAccount.Provider, SocialAccount>> {
        override fun apply(t: Any): Map<SocialAccount.Provider, SocialAccount> {
            val node = t as JsonNode
            val map = mutableMapOf < SocialAccount.Provider, SocialAccount>()

            // Throws if social_accounts is absent, because the lookup then returns null.
            node["social_accounts"]
                .map { SocialAccount.fromJson(it["social_account"]) }
                .filter {
                    // Only these four providers are kept. Any other provider is dropped.
                    when (it.provider) {
                        SocialAccount.Provider.FACEBOOK,
                        SocialAccount.Provider.GOOGLE,
                        SocialAccount.Provider.NIKKEI,
                        SocialAccount.Provider.EIGHT -> true

                        else -> false
                    }
                }
                .forEach {
                    // A later account with the same provider replaces the earlier one.
                    map[it.provider] = it
                }
            // Returns a copy, so later changes to the mutable map do not reach callers.
            return map.toMap()
        }
    }


    //IN  ()
    //OUT (Map<Provider, SocialAccount>)
    override val single: Single<Map<SocialAccount.Provider, SocialAccount>> get() {
        val socSingle = apiProvider.create().getSocialAccounts()
            .map(SocialAccountsMapper)
            .singleOrError()

        return screenStateStore.delayed(socSingle)
    }

}
