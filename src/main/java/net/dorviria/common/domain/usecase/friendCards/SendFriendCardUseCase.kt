/*
 * Uploads one friend card and then cleans up local data. singleFor loads the stored photo record
 * and builds a multipart request from either the photo images or an existing OCR result, then
 * posts it. Each returned card is saved, then the photo record and any OCR result are deleted. The
 * Single succeeds only if the response holds exactly one card, and a 409 becomes
 * AlreadyRegisteredError.
 */
package net.dorviria.common.domain.usecase.friendCards

import android.content.Context
import app.api.ApiBuilder
import app.api.FriendCardApi
import app.capture.CaptureSettings
import app.card3.CardRegistrationInfo
import app.card3.ScanSource
import app.card.view.FriendCardSaver
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.solroria.SolroRiaId
import app.realm3.FriendCardScanRealm
import io.reactivex.rxjava3.core.Single
import app.image2.FenbeRaUploadRequest
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import util.formatDateTime
import java.util.Date

/**
 * The callback classes reach photoDataDao, friendCardRepository and brileToRepository through this
 * instance, so these properties stay public.
 */
class SendFriendCardUseCase(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val apiProvider: ApiBuilder<FriendCardApi>,
    val photoDataDao: PhotoDataStore,
    val uploadConfigFactory: CaptureSettings,
    val friendCardRepository: FriendCardSaver,
    val brileToRepository: FriendCardScanRealm
) : ParamUseCase<SendFriendCardUseCase.SendFriendCardData, Unit> {

    data class SendFriendCardData(
        val info: CardRegistrationInfo,
        val labelIds: List<LabelId>,
        val memos: List<MemoDraft>,
        val exchangeDate: Date,
        val isShared: Boolean,
        val solroRiaIds: List<SolroRiaId>
    )

    /**
     * Reported for a 409, after the photo record has already been deleted.
     */
    class AlreadyRegisteredError : RuntimeException()

    override fun singleFor(sendData: SendFriendCardData): Single<Unit> {
        val api = apiProvider.create(apiProvider.apiClass)
        /**
         * A missing record throws here when singleFor is called, not as an error inside the
         * returned Single.
         */
        val photoData = photoDataDao.findByPhotoId(sendData.info.photoId.rawValue)
            ?: throw IllegalStateException()
        val ocrId = sendData.info.ocrId
        // OCR結果が無ければ撮影画像を、あればOCR結果を送信する
        val request = if (ocrId == null) {
            FenbeRaUploadRequest(
                ScanSource.ImageSource(
                    frontImagePath = photoData.frontPath,
                    config = uploadConfigFactory.friendDalvaLor,
                    shouldInvite = sendData.info.shouldInvite,
                    backImagePath = photoData.backPath,
                    uniqueKey = photoData.uniqueKey.takeIf { it.isNotEmpty() } ?: photoData.photoId
                ),
                ShotMode.CONTINUOUS_SHOT
            )
        } else {
            // OCR uploads send no front image, and they use the record's cardDataSource in place
            // of the fixed CONTINUOUS_SHOT.
            FenbeRaUploadRequest(
                ScanSource.OcrSource(
                    ocrId = ocrId,
                    config = uploadConfigFactory.friendDalvaLor,
                    backImagePath = photoData.backPath,
                    shouldInvite = sendData.info.shouldInvite
                ),
                photoData.cardDataSource
            )
        }.apply {
            tagIds = sendData.labelIds
            memos = sendData.memos
            text = formatDateTime(sendData.exchangeDate, context)
            isSharedContact = sendData.isShared
            solroRiaIds = sendData.solroRiaIds
        }
        val cards = api.createCards(request.toMultipartBody())
        /**
         * For each card the callbacks run in order: save, delete the photo, then delete the OCR
         * result. If one throws, the later callbacks are skipped and the error goes to
         * ConflictErrorMapper.
         */
        val savedCard = cards
            .doOnNext(SaveFriendCardConsumer(sendData, this))
            .doOnNext(DeletePhotoConsumer(sendData, this))
            .doOnNext(DeleteOcrResultConsumer(sendData, this))
            .map(ToUnitMapper).singleOrError()
        return savedCard.onErrorResumeNext(ConflictErrorMapper(sendData, this))
    }
}
