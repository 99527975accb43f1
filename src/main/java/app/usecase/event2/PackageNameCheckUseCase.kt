/*
 * Sends this app's package name to MeApi as its application id and emits Unit once that
 * Completable completes.
 */
package app.usecase.event2

import android.content.Context
import api.ApiProvider
import app.api.MeApi
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseDispatcher

class PackageNameCheckUseCase(
    private val context: Context,
    private val apiProvider: ApiProvider<MeApi>,
    override val dispatcher: UseCaseDispatcher
) : SingleUseCase<Unit> {
    override val executor: UseCaseDispatcher get() = dispatcher

    /**
     * Each access of single creates a new API instance from the provider's current config.
     */
    override val single: Single<Unit> get() =
        apiProvider.create(apiProvider.config).setApplicationId(context.packageName)
            .toSingleDefault(Unit)
}
