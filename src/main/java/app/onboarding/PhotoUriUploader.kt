/*
 * Encodes a profile photo picked from the gallery with the gallery capture settings and stores it,
 * along with its URI string, in the profile photo table on the io scheduler.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import app.capture.CaptureSettings
import app.image2.BitmapCodec
import app.preferences.CareerRecommendsPreferences
import net.dorviria.datasource.sqlite.PhotoDataStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * プロフィール画像選択でギャラリーから選択されたものを sqlite に保存する
 */
class PhotoUriUploader(
        val context: Context,
        val photoDataDao: PhotoDataStore,
        val talteTecRepository: CareerRecommendsPreferences,
        override val dispatcher: UseCaseExecutor,
        val uploadConfigFactory: CaptureSettings
) : ParamUseCase<Uri, Any> {

    /**
     * fromCallable defers the encoding and the database write until subscription; whatever the
     * update or insert returns is emitted.
     */
    override fun singleFor(uri: Uri): Single<Any> = Single.fromCallable<Any> {
        val encodedPhoto = BitmapCodec.encodeBitmapFileFromUri(context.contentResolver, uri, uploadConfigFactory.profileGallery)
        // Checks for an existing entry so that a new pick replaces it rather than adding another.
        if (photoDataDao.profilePhotoEntityExist())
            photoDataDao.updateProfilePhotoEntity(uri.toString(), encodedPhoto)
        else
            photoDataDao.insertProfilePhotoEntity(uri.toString(), encodedPhoto)
    }.subscribeOn(Schedulers.io())

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
