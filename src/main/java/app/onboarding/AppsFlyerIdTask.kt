package app.onboarding

import android.content.Context
import app.api.ApiBuilder
import app.api.AppsFlyerApi
import com.appsflyer.AppsFlyerLib
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Obtained AppsFlyerUID send to the api server.
 *
 * Since it may be null, a missing id is reported to Crashlytics instead of being sent.
 */
class AppsFlyerIdTask(
        val context: Context,
        val apiProvider: ApiBuilder<AppsFlyerApi>,
        override val dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override val single: Single<Unit> get() {
        // The id is read once, when single is read.
        val appFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

        // Without an id nothing is sent. The result is still a successful Unit, so a missing id
        // never fails the caller.
        return appFlyerId?.let {
            apiProvider.create(apiProvider.errorHandler)
                    .registerAppsFlyerUser(it)
                    .singleOrError()
                    .map(AppsFlyerResponseToUnitMapper)
        } ?: {
            val exception = IllegalStateException("appFlyerId is null")
            FirebaseCrashlytics.getInstance().recordException(exception)
            Single.just(Unit)
        }()
    }

    object AppsFlyerResponseToUnitMapper : Function<JsonNode, Unit> {
        override fun apply(it: JsonNode) {}
    }
}
