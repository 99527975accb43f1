/*
 * Uploads a card image for recognition. buildSingle picks a capture setting from the smart flag
 * and wraps the file at the given path in a Single. It then hands that Single to
 * UploadCardImageFunction, which encodes the image, posts it and handles the response. The whole
 * chain is subscribed on the io scheduler.
 */
package app.onboarding

import app.api.ApiBuilder
import app.api.PersonalCardImageApi
import app.capture.CaptureSettings
import app.preferences.AppPreferences
import java.io.File
import mycard.UserStatusFlags
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CardImageUploader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PersonalCardImageApi>,
    val eightSharedPreferences: AppPreferences,
    val userStatusStore: UserStatusFlags,
    private val uploadConfigFactory: CaptureSettings
) : TwoParamUseCase<String, Boolean, Unit> {

    override fun buildSingle(filePath: String, smartflg: Boolean): Single<Unit> {
        // true selects the smart-capture setting and false the manual one. That setting becomes
        // the compression config for both encoding and any later rotation rewrite.
        val config = if (smartflg) {
            uploadConfigFactory.profileSmartCapture
        } else {
            uploadConfigFactory.profileManualCapture
        }
        val file = Single.just(File(filePath))
        return file.flatMap(UploadCardImageFunction(filePath, this, config)).subscribeOn(Schedulers.io())
    }
}
