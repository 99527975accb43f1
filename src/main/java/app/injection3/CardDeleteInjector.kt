// personId of ProfileCardDetailActivity is internal to the person detail module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import android.net.Uri
import dagger.android.AndroidInjector
import app.image2.PersonContactUpdateUseCase as DeleteCardUseCase
import mycard.SocialAccount
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.domain.usecase.NikkeiUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * In mode 1 (NikkeiWebClient's callback mapper), payload is the callback URL and dependencies is a
 * NikkeiUseCase. inject instead expects AppComponentImpl and PersonDetailComponentImpl.
 */
class CardDeleteInjector(
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val dependencies: Any?,
) : AndroidInjector<Any?>, Function<Any?, Any?> {

    /**
     * Fixes mode to 1 and stores the callback URL as payload and the use case as dependencies, the
     * order in which apply casts them back.
     */
    constructor(nikkeiUseCase: NikkeiUseCase, callbackUrl: String) : this(1, callbackUrl, nikkeiUseCase)

    /**
     * Only mode 1 does any work, and any other mode returns null. The input must be a Boolean, and
     * a null or non-Boolean input makes the cast throw. True emits one Unit at once without
     * reading the URL. False turns the URL's code into a social account request.
     */
    override fun apply(o: Any?): Any? {
        when (mode) {
            1 -> {
                val observable: Observable<*>
                if (o as Boolean) {
                    observable = Observable.just(Unit)
                } else {
                    val uri = Uri.parse(payload as String)
                    val code = uri.getQueryParameter("code")
                    // With no code parameter the stream fails with a NullPointerException whose
                    // message is the error parameter. A URL ending in ?error=denied fails with the
                    // message "denied", and one with neither parameter fails with a null message.
                    if (code == null) {
                        observable = Observable.error<Unit>(NullPointerException(uri.getQueryParameter("error")))
                    } else {
                        val nikkeiUseCase = dependencies as NikkeiUseCase
                        // Success is mapped to Unit, and any failure is wrapped in
                        // NikkeiApiException. Every branch therefore emits the same type as the
                        // true branch.
                        val errorHandler = NikkeiUseCase.NikkeiErrorHandler(nikkeiUseCase.context, nikkeiUseCase.connectionStore)
                        // The code is added as the user's Nikkei social account (provider: SocialAccount.Service order).
                        observable = nikkeiUseCase.accountsProvider.create(errorHandler)
                            .addSocialAccount("code", code, SocialAccount.Service.NIKKEI.ordinal, "YOUR_CLIENT_ID")
                            .map { Unit }
                            .onErrorResumeNext { e: Throwable -> Observable.error<Unit>(NikkeiUseCase.NikkeiApiException(e)) }
                    }
                }
                return observable
            }

            else -> return null
        }
    }

    /**
     * Ignores mode. Payload must be AppComponentImpl and dependencies must be
     * PersonDetailComponentImpl, or the casts throw ClassCastException.
     */
    override fun inject(instance: Any?) {
        val fragment = instance as PersonDetailDeleteCardFragment
        val personDetailComponent = dependencies as PersonDetailComponentImpl
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, personDetailComponent.fragmentInjector())
        val id = personDetailComponent.activityModule.activity.personId
        // A null personId throws here, after the android injector is set but before any other
        // fragment field is set.
        dagger.internal.Preconditions.checkNotNull(id)
        fragment.personId = id

        val component = payload as AppComponentImpl
        // A new use case is built on every inject call. Only its arguments come from the
        // component's providers.
        fragment.deleteCardUseCase = DeleteCardUseCase(
            component.useCaseDispatcherProvider.get(),
            component.personServiceHolder(),
            component.personCacheProvider.get(),
            component.myPersonRepositoryProvider.get(),
        )

        fragment.airshipUtil = component.airshipUtilProvider.get()
    }
}
