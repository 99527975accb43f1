/*
 * Uploads a new profile photo from a Uri and then reloads the own profile icon. PhotoUploader
 * produces a MultipartBody, which CsvDownloadFragmentInjector turns into a Completable.
 * ProfilePhotoCacheClearer runs when that Completable completes, and only then is
 * ProfileIconFetcher started with forceReload set to true.
 */
package app.card

import android.net.Uri
import app.api.ApiBuilder
import app.api.MeApi
import app.cleanup.CsvDownloadFragmentInjector
import app.image4.ImageLoader
import app.myprofile.ProfileIconFetcher
import app.myprofile.ProfileIconLoadUseCase
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UpdateProfilePhotoUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val apiProvider: ApiBuilder<MeApi>,
    val imageLoader: ImageLoader,
    private val reloadMyProfileIconUseCase: ProfileIconLoadUseCase,
) : ParamUseCase<Uri, Unit> {
    /**
     * The upload steps are subscribed on the computation scheduler. The icon fetch carries its own
     * subscribeOn, so it alone is subscribed on the main thread. A failed upload skips both the
     * cache clearing and the fetch.
     */
    override fun singleFor(uri: Uri): Single<Unit> =
        Single.create(PhotoUploader(this, uri)).flatMapCompletable(CsvDownloadFragmentInjector(this, 3) as Function<okhttp3.MultipartBody, Completable>)
            .doOnComplete(ProfilePhotoCacheClearer(this))
            .andThen(
                Single.create(ProfileIconFetcher(forceReload = true, owner = reloadMyProfileIconUseCase))
                    .subscribeOn(AndroidSchedulers.mainThread()) // subscribeOn
            )
            .subscribeOn(Schedulers.computation()) // subscribeOn
            .map(ToUnitMapper) // map
}
