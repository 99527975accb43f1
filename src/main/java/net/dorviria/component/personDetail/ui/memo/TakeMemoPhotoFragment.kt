/*
 * Runs a memo-creation flow from a fragment without a view. On first creation it shows a menu
 * dialog. The text option opens MemoEditActivity for the person. The photo option checks premium
 * status. Non-premium users get a promotion screen. Premium users get an image picker, and a
 * picked image opens the editor with its URI. The fragment removes itself from the parent manager
 * when the editor returns, the picker yields nothing or the dialog is cancelled.
 */
package net.dorviria.component.personDetail.ui.memo

import actionlog.ActionLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import app.premium.IntentKind
import subscription.SubscriptionStatusSource as PremiumStatusSource
import transition.kinds.PromotionTransition
import promotion.PromotionRepositoryFactory as PremiumPromotionSourceFactory

class TakeMemoPhotoFragment :
    DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    @Inject lateinit var premiumPromotionStoreFactory: PremiumPromotionSourceFactory
    @Inject lateinit var premiumStatusStore: PremiumStatusSource
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var personId: PersonId
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * The launchers are registered as property initializers so registration happens before the
     * fragment is created, which the Activity Result API requires. The editor's result is ignored;
     * it only triggers removal.
     */
    private val addMemoActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
    private val pickPictureActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val imageUri = it.data?.data
        // A cancelled pick and an OK result without a URI both end the flow here.
        if (it.resultCode != Activity.RESULT_OK || imageUri == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return@registerForActivityResult
        }
        // The picked URI goes to the editor as a string.
        addMemoActivityResultLauncher.launch(
            MemoEditActivity.createIntent(requireContext(), personId, imageUri.toString())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the existing dialog, so the dialog is only
        // shown when there is no saved state.
        if (savedInstanceState == null) {
            val builder = AlertDialogFragment.Builder()
            builder.itemsId = R.array.add_memo_menu_items
            builder.targetFragment = this
            builder.requestCode = 0
            // The tag is the same constant that onDialogClicked compares requestKey against.
            builder.build().show(parentFragmentManager, IMAGE_IMPLEMENTATION)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(requestKey: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        // Other request keys and item indices fall through with no action.
        when (requestKey) {
            // Menu items: 0 is a text memo, 1 is a photo memo
            IMAGE_IMPLEMENTATION -> when (which) {
                0 -> createTextMemo()
                1 -> selectPhotoImage()
            }
        }
    }

    override fun onDialogCancelled(requestKey: String?, bundle: Bundle?) {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun createTextMemo() {
        actionLogger.logIndex(999020024)
        // The text path builds the Intent directly with the person-id extra and passes no image,
        // unlike the photo path's createIntent.
        addMemoActivityResultLauncher.launch(
            Intent(requireContext(), MemoEditActivity::class.java).putExtra("RECEIVE_KEY_PERSON_ID", personId)
        )
    }

    private fun selectPhotoImage() {
        // Premium status is read synchronously from the store's current value.
        if (!premiumStatusStore.value.isPremium) {
            actionLogger.logIndex(999020036)
            startPremiumPromoteActivity()
            return
        }
        actionLogger.logIndex(999020035)
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickPictureActivityResultLauncher.launch(intent)
    }

    private fun startPremiumPromoteActivity() {
        // getOrNull() yields null when no promotion is available, so createIntent may receive a
        // null URL. The activity starts with plain startActivity, not through a result launcher.
        val promotionStore = premiumPromotionStoreFactory.promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.IMAGE_MEMO)
        startActivity(
            activityIntentResolver
                .mailFeature
                .createIntent(promotionStore.value.getOrNull()?.transitionUrl, IntentKind.SETTING_LIST)
        )
    }

    companion object {
        private const val IMAGE_IMPLEMENTATION = "IMAGE_IMPLEMENTATION"
    }
}
