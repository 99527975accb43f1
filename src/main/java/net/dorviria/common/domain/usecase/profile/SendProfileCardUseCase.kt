/*
 * Registers a profile card as one RxJava Single that loads the image input, posts it as a
 * multipart form, and then runs follow-up steps. ImageStatusPhotoLoader picks the image data by
 * source. After the upload, myCardResultParser extracts the new card id and the send_mail flag.
 * That pair passes through the card reload, SaveCardStatusHandler, SendNoticeCommentFunction and
 * NoticeToFriendSender, each of which gets the use case as applicationScope to reach its
 * collaborators. Every step starts only after the previous one succeeds, so any error skips the
 * rest, and the final Boolean is send_mail from the upload response.
 */
package net.dorviria.common.domain.usecase.profile

import android.content.Context
import app.api.ApiBuilder
import app.api.MyCardsApi
import app.card.CardImageSource
import app.card.CardImageStatus
import app.card.LoadMyCardsUseCase
import app.card.NoticeRepository
import app.profile3.TaltaTiaList
import com.fasterxml.jackson.databind.JsonNode
import app.image4.EightImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import career.model.JobStatus
import kotlinx.coroutines.rx3.rxSingle
import app.background.ProfileSyncUseCase
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.db.PersonRepository
import repository.local.profilecard.RegistrableBasicProfileLocalRepository
import profile2.CareerPosition as CardRegistrationKind
import garrino.applySchedulers
import observable.store.SingleBuffer
import app.capture.CaptureSettings as MultipartConfigurationFactory
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.usersync.PeriodicUserStatusSynchronizer
import util.getBoolean
import util.getLong
import util.getNode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the API builders, stores and repositories that the nested step classes read through
 * applicationScope; all constructor properties are read-only.
 */
@Suppress("LongParameterList")
class SendProfileCardUseCase(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val apiProvider: ApiBuilder<MyCardsApi>,
    val photoDataDao: PhotoDataStore,
    val personDao: PersonRepository,
    val registrableBasicProfileLocalRepository: RegistrableBasicProfileLocalRepository,
    val taltaTiaStore: TaltaTiaList,
    val myCardsNoticeCommentUseCase: NoticeRepository,
    val userStatusSynchronizer: PeriodicUserStatusSynchronizer,
    val myProfileUseCase: ProfileSyncUseCase,
    val screenStateStore: SingleBuffer,
    val eightImageLoader: EightImageLoader,
    val uploadConfigFactory: MultipartConfigurationFactory,
    val loadMyCardsUseCase: LoadMyCardsUseCase
) : UseCase {
    /**
     * Emits the send_mail flag once the card is created, the cards are reloaded, the local status
     * is updated, the optional comment is posted and friends are notified. cardRegistrationKind
     * decides the display order, job status and primary flag, and each date is sent only when it
     * is non-null.
     */
    fun sendProfileCard(
        imageStatus: CardImageStatus,
        startDate: Date?,
        endDate: Date?,
        body: String?,
        cardRegistrationKind: CardRegistrationKind,
        noticeToFriendIds: LongArray,
    ): Single<Boolean> {
        // The Unit seed delays the image lookup until subscription instead of running it when this
        // method is called.
        return Single.just(Unit)
            .flatMap(ImageStatusPhotoLoader(imageStatus, applicationScope = this))
            .flatMap { cardImageData ->
                // Kept subscribed until the upload request has finished
                val taltaTiaSubscription =
                    this
                        .taltaTiaStore
                        .observeChanges()
                        .subscribe()

                // Gallery wins first. The OCR codes need an edited OCR image whose profile has an
                // ocrResultCardId. For example, such an image with isCropped true gives
                // CROP_AND_OCR and without cropping gives OCR; every other case gives NONE.
                val imageSource: ImageSource =
                    when {
                        imageStatus.isFromGallery -> ImageSource.Gallery
                        imageStatus.source == CardImageSource.EDITED_OCR && cardImageData is CardImageData.EditedOcr && cardImageData.profile.ocrResultCardId != null -> {
                            if (imageStatus.isCropped) ImageSource.CROP_AND_OCR else ImageSource.OCR
                        }
                        else -> ImageSource.NONE
                    }

                // Locale.US keeps the yyyy-MM-dd output independent of the device locale; this
                // format is used only for the two career date fields.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                // Only CURRENT_MAIN gives display order 1 and is_primary true; sub and past cards
                // leave displayOrder null, so that field is left out of the form below.
                val (displayOrder, jobStatus, isPrimary) =
                    when (cardRegistrationKind) {
                        CardRegistrationKind.CURRENT_MAIN -> Triple(1, JobStatus.CURRENT_JOB, true)
                        CardRegistrationKind.CURRENT_SUB -> Triple(null, JobStatus.CURRENT_JOB, false)
                        CardRegistrationKind.PAST -> Triple(null, JobStatus.PAST_JOB, false)
                    }

                // This single MIME type is applied to every attached image file, front and back
                // alike.
                val mimeType = uploadConfigFactory.profileManualCapture.mimeType

                val multipartBody =
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply {
                            // A Photo always attaches its front file, plus a back file when
                            // backPath is set. An EditedOcr sends either the OCR result id or the
                            // front file, never both, plus an optional back file and the edited
                            // name, company and email.
                            when (cardImageData) {
                                is CardImageData.Photo -> {
                                    val frontFile = File(cardImageData.photoData.frontPath)
                                    addFormDataPart("front_image[data_multipart]", frontFile.name, frontFile.asRequestBody(mimeType.toMediaTypeOrNull()))
                                    cardImageData.photoData.backPath?.let {
                                        val backFile = File(it)
                                        addFormDataPart("back_image[data_multipart]", backFile.name, backFile.asRequestBody(mimeType.toMediaTypeOrNull()))
                                    }
                                }

                                is CardImageData.EditedOcr -> {
                                    val profile = cardImageData.profile
                                    val ocrResultCardId = profile.ocrResultCardId
                                    // With an OCR result id, the form refers to that id and the
                                    // front image file is not attached.
                                    if (ocrResultCardId != null) {
                                        addFormDataPart("ocr_result_card_id", ocrResultCardId.toString())
                                    } else {
                                        val frontFile = File(profile.frontImageFilePath)
                                        addFormDataPart("front_image[data_multipart]", frontFile.name, frontFile.asRequestBody(mimeType.toMediaTypeOrNull()))
                                    }
                                    profile.backImageFilePath?.let {
                                        val backFile = File(it)
                                        addFormDataPart("back_image[data_multipart]", backFile.name, backFile.asRequestBody(mimeType.toMediaTypeOrNull()))
                                    }
                                    addFormDataPart("front_full_name", profile.name)
                                    addFormDataPart("front_company_name", profile.companyName)
                                    addFormDataPart("front_email", profile.mailAddress)
                                }
                            }
                            // The fields from here on are sent for both image cases; a null
                            // display order or null date omits its field rather than sending it
                            // empty.
                            displayOrder?.let { addFormDataPart("display_order", it.toString()) }
                            addFormDataPart("job_status", jobStatus.value)
                            addFormDataPart("is_primary", isPrimary.toString())
                            addFormDataPart("front_language", "ja")
                            startDate?.let { addFormDataPart("eight_card[career_date_from]", dateFormat.format(it)) }
                            endDate?.let { addFormDataPart("eight_card[career_date_to]", dateFormat.format(it)) }
                            // notice is always "1" and front_language is always "ja" on this
                            // request.
                            addFormDataPart("notice", "1")
                            addFormDataPart("source", imageSource.value.toString())
                        }
                        .build()

                // singleOrError fails unless the API stream emits exactly one item. Errors are
                // handed to CardLimitErrorMapper, and doFinally releases the taltaTia subscription
                // whether the upload succeeds, fails or is disposed.
                this@SendProfileCardUseCase.apiProvider
                    .create(this@SendProfileCardUseCase.apiProvider.apiClass)
                    .createCard(multipartBody)
                    .singleOrError()
                    .onErrorResumeNext { CardLimitErrorMapper(this@SendProfileCardUseCase).apply(it) as Single<JsonNode> }
                    .doFinally { taltaTiaSubscription.dispose() }
            }.map(myCardResultParser)
            .flatMap { (myCardId, sendMail) ->
                this.loadMyCardsUseCase.single.map { Pair(myCardId, sendMail) }
            }.flatMap(SaveCardStatusHandler(imageStatus, applicationScope = this))
            .flatMap(SendNoticeCommentFunction(body, applicationScope = this))
            .flatMap(NoticeToFriendSender(noticeToFriendIds, applicationScope = this))
            .doOnSuccess {
                // Runs only after every earlier step has succeeded, so a failed upload, comment or
                // friend notice never triggers this sync.
                userStatusSynchronizer.synchronize()
            }.doOnSuccess {
                // The profile reload is fire-and-forget with both callbacks empty, so its failure
                // cannot change the returned value. The whole chain then goes through
                // screenStateStore.doOnSuccessAndOnErrorProgressIfDefined with ProgressType.ALL,
                // and that call's result is what callers receive.
                this.myProfileUseCase.loadProfile(context).subscribe({ }, { })
            }.run { screenStateStore.doOnSuccessAndOnErrorProgressIfDefined(this, ProgressType.ALL) }
    }

    /**
     * Chooses the card image data by imageStatus.source. PHOTO needs exactly one stored Profile
     * photo record: with zero or several records singleOrNull yields null, and the Single fails
     * with IllegalStateException.
     */
    private class ImageStatusPhotoLoader(
        private val imageStatus: CardImageStatus,
        private val applicationScope: SendProfileCardUseCase
    ) : Function<Unit, Single<CardImageData>> {
        override fun apply(param: Unit): Single<CardImageData> =
            when (imageStatus.source) {
                CardImageSource.PHOTO -> {
                    applicationScope
                        .photoDataDao
                        .findByCardKind(Card.CardKind.Profile)
                        .singleOrNull()
                        ?.let { Single.just<CardImageData>(CardImageData.Photo(it)) }
                        ?: Single.error(IllegalStateException())
                }

                // rxSingle bridges the suspending fetch into the chain; an exception thrown inside
                // it becomes this Single's error.
                CardImageSource.EDITED_OCR -> rxSingle<CardImageData> {
                    ProfileCardFetchContinuation(applicationScope)()
                }
            }
    }

    /**
     * Reads my_card.id and the top-level send_mail flag, e.g.
     * {"my_card":{"id":42},"send_mail":true} becomes (42, true).
     */
    private object myCardResultParser : Function<JsonNode, Pair<Long, Boolean>> {
        override fun apply(param: JsonNode): Pair<Long, Boolean> {
            val id = getLong("id", getNode("my_card", param))
            val sendMail = getBoolean("send_mail", param)
            return Pair(id, sendMail)
        }
    }

    /**
     * Updates local card state after creation and then passes the incoming pair on unchanged.
     * ProfileCardImagePrefetcher runs only if this update succeeds.
     */
    private class SaveCardStatusHandler(
        private val imageStatus: CardImageStatus,
        private val applicationScope: SendProfileCardUseCase
    ) : Function<Pair<Long, Boolean>, Single<Pair<Long, Boolean>>> {
        override fun apply(cardId: Pair<Long, Boolean>): Single<Pair<Long, Boolean>> {
            val saveCardStatus: Single<Unit> =
                when (imageStatus.source) {
                    CardImageSource.PHOTO -> {
                        // The stored Profile photo records are deleted synchronously inside apply,
                        // before the returned Single is subscribed.
                        applicationScope.photoDataDao.deleteByCardKind(Card.CardKind.Profile)
                        Single.just(Unit)
                    }

                    CardImageSource.EDITED_OCR -> rxSingle<Unit> {
                        // getOrThrow turns a failed refresh result into an exception, which
                        // rxSingle emits as this step's error and which stops the rest of the
                        // chain.
                        CardRefreshContinuation(applicationScope)().getOrThrow()
                    }
                }
            return saveCardStatus
                .doOnSuccess(ProfileCardImagePrefetcher(applicationScope))
                .map { cardId }
        }
    }

    /**
     * Posts body as a notice comment on the new card only when it is non-blank; a null, empty or
     * whitespace-only body skips the request and passes the pair straight through.
     */
    private class SendNoticeCommentFunction(
        private val body: String?,
        private val applicationScope: SendProfileCardUseCase
    ) : Function<Pair<Long, Boolean>, Single<Pair<Long, Boolean>>> {
        override fun apply(param: Pair<Long, Boolean>): Single<Pair<Long, Boolean>> {
            val (myCardId, sendMail) = param
            return (if (!body.isNullOrBlank()) {
                val noticeCommentUseCase = applicationScope.myCardsNoticeCommentUseCase
                // The comment API is built with this error mapper. onCommentPosted runs for each
                // response, and singleOrError then needs exactly one response.
                val requestHandler = NoticeRepository.ApiErrorMapper(applicationScope.context, noticeCommentUseCase.broadcastUtils)
                noticeCommentUseCase.apiProvider
                    .create(requestHandler)
                    .postNoticeComment(myCardId, body)
                    .map { Unit }
                    .doOnNext { noticeCommentUseCase.onCommentPosted() }
                    .applySchedulers()
                    .map { Unit }
                    .map { myCardId }
                    .singleOrError()
            } else {
                Single.just(myCardId)
            }).map { Pair(it, sendMail) }
        }
    }

    /**
     * Notifies the listed friends about the new card only when ids were given, and always ends
     * with the send_mail flag carried from the creation response.
     */
    private class NoticeToFriendSender(
        private val noticeToFriendIds: LongArray,
        private val applicationScope: SendProfileCardUseCase
    ) : Function<Pair<Long, Boolean>, Single<Boolean>> {
        override fun apply(param: Pair<Long, Boolean>): Single<Boolean> {
            val (myCardId, sendMail) = param
            return (if (noticeToFriendIds.isEmpty()) {
                Single.just(Unit)
            } else {
                applicationScope.apiProvider
                    .create(applicationScope.apiProvider.apiClass)
                    .notifyFriends(myCardId, noticeToFriendIds)
                    .onErrorResumeNext { Completable.error(NoticeToFriendError()) }
                    .toSingleDefault(Unit)
            }).map { sendMail }
        }
    }

    /**
     * Integer codes sent as the source form field; the value property, not the ordinal, is what
     * goes into the request.
     */
    enum class ImageSource(
        val value: Int
    ) {
        NONE(5),

        /** クロップあり&アップロード画像からOCRを実行  */
        CROP_AND_OCR(8),

        /** カメラロールからアップロード  */
        Gallery(10),

        /** アップロード画像からOCRを実行  */
        OCR(11)
    }

    /**
     * Exception carrying an Int limit value.
     */
    class CardLimitError(val limit: Int) : Exception()

    /**
     * Error that replaces whatever failure the friend notification request produced, dropping the
     * original cause.
     */
    class NoticeToFriendError : Exception("NoticeToFriendError")
}
