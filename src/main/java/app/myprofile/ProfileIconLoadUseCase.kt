/*
 * A use case with a Boolean parameter that forces a reload when true. It wraps ProfileIconFetcher
 * in a Single, and the fetcher and its callback read and write this class's loader and cache.
 */
package app.myprofile

import app.image4.AppImageLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import post.option.BitmapStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ProfileIconLoadUseCase(
    override val dispatcher: UseCaseExecutor,
    val eightImageLoader: AppImageLoader,
    val myProfileIconCacheRepository: BitmapStore
) : ParamUseCase<Boolean, Unit> {

    /**
     * Only delegates to the interface's default, which keeps the parameter name forceReload for
     * this class.
     */
    override fun executeWith(forceReload: Boolean): Disposable {
        return super.executeWith(forceReload)
    }

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(forceReload: Boolean): Single<Unit> {
        // Subscribing on the main thread means both the cache check and the loadImage call run on
        // the Android main thread.
        return Single.create(ProfileIconFetcher(forceReload, this))
            .subscribeOn(AndroidSchedulers.mainThread())
    }
}
