/*
 * Asks the server to delete the own profile photo and observes the result on the Android main
 * thread. Errors pass through doOnErrorWeak with the context. On success it runs
 * SplashStepCallback with this use case, then emits Unit.
 */
package app.card

import android.content.Context
import app.api.ApiBuilder
import app.api.MeApi
import app.cardimage.doOnErrorWeak
import app.image4.ImageLoader
import net.dorviria.ui.splash.SplashStepCallback
import post.option.BitmapStore
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class DeleteProfilePhotoUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    private val context: Context,
    val imageLoader: ImageLoader,
    private val myProfileIconCacheRepository: BitmapStore,
) : SingleUseCase<Unit> {
    /**
     * This is a getter, so every read builds a fresh request chain, which runs only when
     * subscribed.
     */
    override val single: Single<Unit> get() =
        apiProvider.create(apiProvider.apiClass).deletePhoto().observeOn(AndroidSchedulers.mainThread()) // observeOn
            .doOnErrorWeak(context)
            .doOnComplete(SplashStepCallback(this))
            .toSingleDefault(Unit) // toSingleDefault
}
