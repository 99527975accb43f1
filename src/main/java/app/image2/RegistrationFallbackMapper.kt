/*
 * Decides, per card, whether an upload is still needed after the exchange attempt. True means the
 * exchange succeeded and yields Unit at once. False builds a multipart upload of the scanned card
 * with the batch parameters and sends it through createCards.
 */
package app.image2

import app.card3.ScanSource
import app.util4.formatIso8601
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.friendCardScan.OcrId

class RegistrationFallbackMapper(
    private val parent: FriendCardScanService,
    private val item: QuickFenbeRaRegistrationUseCase.CardInfo,
    private val card: Task2,
    private val params: QuickFenbeRaRegistrationUseCase.CommonParams?,
) : Function<Any?, Single<*>>
{

    override fun apply(exchanged: Any?): Single<*>
    {
        val isAlreadyExchanged = exchanged as Boolean
        return if (isAlreadyExchanged)
        {
            Single.just(Unit)
        }
        else
        {
            // Not exchanged: upload the scanned card instead
            val ocrId = item.ocrId
            // params is required only on this path; a null value throws here.
            val commonParams = params!!
            val builder = parent.apiBuilder
            val api = builder.create(builder.apiClass)
            val shotType = ShotMode.SHOT
            val settings = parent.captureSettings
            // A stored image path wins: a non-blank path uploads by image path, otherwise the card
            // is sent by its OCR id; in both cases archived is passed as the should-invite flag.
            val source =
                if (card.imagePath.isNotBlank())
                {
                    val imagePath = card.imagePath
                    val shouldInvite = card.archived
                    val profile = settings.profileSmartCapture
                    ScanSource.ImageSource(imagePath, profile, null, shouldInvite, null)
                }
                else
                {
                    val id = OcrId(card.id)
                    val shouldInvite = card.archived
                    val profile = settings.profileSmartCapture
                    ScanSource.OcrSource(id, profile, null, shouldInvite)
                }
            val registrationRequest = FenbeRaUploadRequest(source, shotType)
            registrationRequest.isSharedContact = commonParams.isShared
            registrationRequest.solroRiaIds = commonParams.solroRiaIds
            registrationRequest.tagIds = commonParams.labelIds
            // The request's text field carries the exchange date formatted with formatIso8601.
            registrationRequest.text = commonParams.exchangeDate.formatIso8601()
            registrationRequest.memos = commonParams.memos
            val body = registrationRequest.toMultipartBody()
            // Errors go to NotFoundRetryMapper first; there is no onErrorReturn here, so any error
            // it passes on reaches the zipped batch result.
            api.createCards(body)
                .onErrorResumeNext(NotFoundRetryMapper(parent, card, commonParams))
                .doOnNext(ExchangeDateAcceptor(parent, commonParams))
                .doOnNext(OcrIdDeleteConsumer(parent, ocrId))
                .singleOrError()
                .map { }
        }
    }
}
