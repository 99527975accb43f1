/*
 * Turns a connectivity flag into an Observable for loading the target URL with a Nikkei cookie.
 * When connected, it reads the cookie key and domain from string resources and the value from the
 * use case's data source. It builds an Observable from these and the session, subscribes it on the
 * main thread, and maps each result with ProfileCardDetailMenuFragmentInjector.
 */
package net.dorviria.domain.usecase

import cardimage.StoreReviewPromptDialogRecomposer
import app.injection3.ProfileCardDetailMenuFragmentInjector
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class NikkeiSpecialCookieMapper(val useCase: NikkeiUseCase, val targetUrl: String) : Function<Boolean, Any> {

    override fun apply(isConnected: Boolean): Any {

        // A false flag throws instead of returning, so no Observable is built; inside an RxJava
        // operator this thrown exception reaches subscribers as onError.
        if (!isConnected) {
            throw NikkeiUseCase.NikkeiDisconnectedException()
        }

        val context = useCase.context
        val key = context.getString(R.string.nikkei_special_cookie_key)
        val domain = context.getString(R.string.nikkei_special_cookie_domain)
        val value = useCase.dataSource.nikkeiCookie

        return Observable.create(StoreReviewPromptDialogRecomposer(useCase.session, key, value, domain))
            .subscribeOn(AndroidSchedulers.mainThread()).map(ProfileCardDetailMenuFragmentInjector(useCase, targetUrl))
    }
}
