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

class UpdateProfilePhotoUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    private val imageLoader: ImageLoader,
    private val reloadMyProfileIconUseCase: ProfileIconLoadUseCase,
) : ParamUseCase<Uri, Unit> {
    /**
     * Upload, cache clear and icon refetch run in that order; the refetch has its own subscribeOn
     * scheduler, and the result is reduced to Unit.
     */
    override fun singleFor(uri: Uri): jc.q_2<Unit> =
        wc.j_2(wc.a_2(PhotoUploader(this, uri)), CsvDownloadFragmentInjector(this, 3))
            .d(ProfilePhotoCacheClearer(this))
            .c(
                wc.a_2(ProfileIconFetcher(reload = true, load = reloadMyProfileIconUseCase))
                    .l(ic.a_2.a()) // subscribeOn
            )
            .l(fd.a_2.b_4) // subscribeOn
            .g(ToUnitMapper) // map
}
