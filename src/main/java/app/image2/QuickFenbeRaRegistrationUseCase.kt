/*
 * Uploads a batch of quick-scanned cards that are identified by OCR ids. buildSingle first gathers
 * the settings shared by every card into CommonParams. It then hands those settings and the card
 * list to BatchRegistrationMapper, clears the selected labels on success, runs
 * RegistrationTrigger, and discards the final result to Unit. The internal getters expose the
 * injected dependencies under the names those steps read.
 */
package app.image2

import app.api.ApiBuilder
import app.api.FriendCardApi
import app.api.OcrResultService
import app.card.view.FriendCardSaver
import app.card.view.MemoDaos
import app.capture.CaptureSettings
import app.cardscan.photo.ContactDateRepository
import app.cardscan.photo.LabelSelection
import app.cardscan.photo.MemoDraftStore
import app.cardscan.photo.MemoDraftStoreAdapter
import app.memo2.PersonResultsLoader
import app.realm3.FriendCardScanRealm
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.solroria.SolroRiaId
import app.storereview.CountMonthlyFenbeRaUseCase
import localrepository.AttachedSharedTagToUploadCardLocalRepository as AttachedSolroRiaToUploadCardLocalRepository
import localrepository.IsSharedContactLocalRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import kotlinx.coroutines.flow.first
import io.reactivex.rxjava3.core.Single

class QuickFenbeRaRegistrationUseCase(
    override val dispatcher: UseCaseExecutor,
    val friendApiProvider: ApiBuilder<FriendCardApi>,
    val ocrApiProvider: ApiBuilder<OcrResultService>,
    val makePersonUseCase: PersonResultsLoader,
    val uploadConfigFactory: CaptureSettings,
    val brileToRepository: FriendCardScanRealm,
    val friendCardRepository: FriendCardSaver,
    val linkedPersonRepository: MemoDaos,
    val fenbeRaLabelRepository: LabelSelection,
    val fenbeRaImageMemoRepository: MemoDraftStore,
    val fenbeRaTextMemoRepository: MemoDraftStoreAdapter,
    val fenbeRaExchangeDateRepository: ContactDateRepository,
    val isSharedContactLocalRepository: IsSharedContactLocalRepository,
    val attachedSolroRiaToUploadCardLocalRepository: AttachedSolroRiaToUploadCardLocalRepository,
    val countMonthlyFenbeRaUseCase: CountMonthlyFenbeRaUseCase,
) : ParamUseCase<List<QuickFenbeRaRegistrationUseCase.CardInfo>, Unit> {

    override fun buildSingle(infoList: List<CardInfo>): Single<Unit> {
        // Settings shared by every card of this upload; shared tags only count for shared contacts.
        val commonParams = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) {
            val isShared = isSharedContactLocalRepository.stream.first()
            val solroRiaIds = if (isShared) {
                attachedSolroRiaToUploadCardLocalRepository.stream.first().map { it.id }
            } else {
                emptyList()
            }
            CommonParams(
                isShared = isShared,
                solroRiaIds = solroRiaIds,
                labelIds = fenbeRaLabelRepository.labelIds,
                exchangeDate = fenbeRaExchangeDateRepository.get(),
                memos = fenbeRaImageMemoRepository.memoDrafts + fenbeRaTextMemoRepository.get(),
            )
        }
        // An error in gathering settings or in the upload propagates past doOnSuccess and the
        // later flatMap, so the labels stay uncleared and RegistrationTrigger does not run.
        val uploaded = commonParams.flatMap { BatchRegistrationMapper(this, infoList).apply(it) as Single<*> }
        // Labels are cleared only after the upload, which reads them (as SequentialFenbeRaRegistrationUseCase).
        val handled = uploaded.doOnSuccess { fenbeRaLabelRepository.clearLabels() }
        // infoList is passed again so the monthly count uses the number of cards that were uploaded.
        @Suppress("UNCHECKED_CAST")
        return handled.flatMap { RegistrationTrigger(this, infoList).apply(it) as Single<Result<Unit>> }.map(DiscardResultMapper)
    }

    /**
     * Each card carries only its OCR result id; everything else comes from CommonParams.
     */
    data class CardInfo(val ocrId: OcrId)

    /**
     * Built once per subscription and applied to every card in infoList, so all cards share the
     * same labels, date, memos and sharing flags.
     */
    data class CommonParams(
        val isShared: Boolean,
        val solroRiaIds: List<SolroRiaId>,
        val labelIds: List<LabelId>,
        val exchangeDate: Date,
        val memos: List<MemoDraft>
    )

    override val executor: UseCaseExecutor get() = dispatcher

    // The names the upload steps (BatchRegistrationMapper and the steps it builds) read.
    internal val realm get() = brileToRepository
    /**
     * Resolves to the same FriendCardScanRealm instance as realm.
     */
    internal val ocrIdStore get() = brileToRepository
    internal val apiBuilder get() = friendApiProvider
    internal val exchangeApiBuilder get() = ocrApiProvider
    internal val captureSettings get() = uploadConfigFactory
    internal val countUseCase get() = countMonthlyFenbeRaUseCase
    internal val personDao get() = linkedPersonRepository
    internal val personDaoRef get() = makePersonUseCase
    internal val registrationHandler get() = friendCardRepository
}

/** The upload steps name this use case as FriendCardScanService / FenbeRaRegistrationUseCase. */
typealias FriendCardScanService = QuickFenbeRaRegistrationUseCase
/**
 * Both aliases name this same class, so code written against either name gets this use case.
 */
typealias FenbeRaRegistrationUseCase = QuickFenbeRaRegistrationUseCase
