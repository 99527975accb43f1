/*
 * Handles the image memo list adapter's callbacks. A scan-type change sends premium users to
 * TakeMemoDraftPhotoFragment; everyone else gets a logged index and then a promotion page. A memo
 * update opens MemoDraftEditActivity with the memo's values. A removal looks up the memo in
 * MemoDraftStore by position and hands it to the delete use case.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.card3.ScanMode
import app.cardscan.photo.MemoDraftStore
import app.image2.MemoDraftSaveUseCase
import app.premium.IntentKind
import cardcapture.CardScanActionLogger
import intents.FeatureProvider
import mycard.UserStatusFlags
import option.Option
import transition.kinds.PromotionTransition.EightTransition.EightTransitionKind
import promotion.PromotionRepositoryFactory

internal class FenbeRaActionHandler(
    private val context: Context,
    private val activity: AppCompatActivity,
    private val repository: MemoDraftStore,
    private val fragmentManager: FragmentManager,
    private val userStatusStore: UserStatusFlags,
    private val activityIntentResolver: FeatureProvider,
    private val premiumPromotionStoreFactory: PromotionRepositoryFactory,
    private val deleteFenbeRaImageMemoUseCase: MemoDraftSaveUseCase,
    private val actionLogger: CardScanActionLogger,
) : FenbeRaImageMemoListAdapter.Actions {

    override fun onCardScanTypeChanged(cardScanType: ScanMode) {
        // プレミアム会員はメモ用の写真撮影を始める
        if (userStatusStore.value.isPremium) {
            // The fragment is added with an empty tag and without addToBackStack.
            fragmentManager
                .beginTransaction()
                .add(TakeMemoDraftPhotoFragment(), "")
                .commit()
            // Returning here keeps premium users out of the logging and promotion steps below.
            return
        }

        // ログを記録
        actionLogger.logIndex(
            when (actionLogger.cardScanType) {
                // The index follows the logger's own cardScanType, not the argument; for example,
                // QUICK logs 999008007.
                ScanMode.QUICK -> 999008007
                ScanMode.SEQUENTIAL -> 999010007
            },
        )

        // 広告を開く
        val promotion =
            premiumPromotionStoreFactory.promotionRepository(EightTransitionKind.IMAGE_MEMO).value.getOrNull()
        // If the repository has no promotion, getOrNull gives null and the intent receives a null
        // url.
        activity.startActivity(
            activityIntentResolver.mailFeature.createIntent(
                url = promotion?.transitionUrl,
                launchSource = IntentKind.OTHER,
            ),
        )
    }

    override fun onMemoUpdated(
        memoText: String,
        imagePathString: String,
        position: Option<Int>,
        cardScanType: ScanMode,
    ) {
        val intent = MemoDraftEditActivity.newIntent(
            context = context,
            text = memoText,
            uri = imagePathString,
            position = position,
            cardScanType = cardScanType,
        )
        activity.startActivity(intent)
    }

    override fun onItemRemoved(position: Int) {
        // The memo is read by position first, so position must index the store's current memos.
        deleteFenbeRaImageMemoUseCase.subscribe(repository.getMemo(position))
    }
}
