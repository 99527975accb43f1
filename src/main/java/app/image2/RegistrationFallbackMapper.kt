package app.image2

import app.api.FriendCardApi
import app.card3.ImageSource
import app.util4.DateFormatsKt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.friendCardScan.OcrId

class RegistrationFallbackMapper(
    private val parent: FriendCardScanService,
    private val item: FriendCardScanService.CardInfo,
    private val card: Task2,
    private val params: FriendCardScanService.CommonParams?,
) : Function<Any?, Single<*>>
{

    /**
     * Input is the exchange check result; true means the card was already exchanged, so nothing is
     * uploaded.
     */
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
            // Only the upload path needs params; a null here throws inside the stream.
            val commonParams = params!!
            val builder = parent.apiBuilder
            val api = builder.create(builder.apiClass) as FriendCardApi
            val shotType = ShotMode.SHOT
            val settings = parent.captureSettings
            // With a stored image path the source is built from that path, otherwise from
            // OcrId(card.id).
            val source =
                if (card.hasImagePath())
                {
                    val imagePath = card.getImagePath()
                    val shouldInvite = card.getShouldInvite()
                    val profile = settings.profileSmartCapture
                    ImageSource.Ocr(imagePath, profile, null, shouldInvite, null)
                }
                else
                {
                    val id = OcrId(card.id)
                    val shouldInvite = card.getShouldInvite()
                    val profile = settings.profileSmartCapture
                    ImageSource.OcrSource(id, profile, null, shouldInvite)
                }
            val registrationRequest = FenbeRaUploadRequest(source, shotType)
            registrationRequest.params = commonParams.isShared
            registrationRequest.source = commonParams.solroRiaIds
            registrationRequest.tagIds = commonParams.labelIds
            registrationRequest.text = DateFormatsKt.formatIso8601(commonParams.exchangeDate)
            registrationRequest.memos = commonParams.memos
            val body = registrationRequest.toMultipartBody()
            // singleOrError fails unless createCards emits exactly one item; both consumers run
            // before the final mapping.
            api.createCards(body)
                .map(RegisteredCardMapper(parent, card, commonParams))
                .doOnNext(RegisteredCardConsumer(parent, commonParams))
                .doOnNext(RegisteredOcrIdConsumer(parent, ocrId))
                .singleOrError()
                .map(RegistrationResultMapper)
        }
    }
}
