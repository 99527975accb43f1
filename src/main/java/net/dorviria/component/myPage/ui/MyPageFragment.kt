/*
 * Runs the my-page screen: a toolbar with settings and premium items above a list filled by the
 * injected adapter, plus dialogs to edit or delete a record and a premium promotion tooltip.
 * onCreate starts the first loads once, reloads the list after a delete and shows messages when
 * tag removal ends. onViewCreated binds the premium status and person name to the toolbar.
 * onResume decides whether to open birthdate registration and whether to show the tooltip, which
 * is placed after layout, removed in onPause, and whose result records the display time that gates
 * the next showing.
 */
package net.dorviria.component.myPage.ui

import actionlog.ActionLogger
import airship.DeepLinkTarget
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.background.PremiumPromotionJob
import app.billing.DuplicateServiceErrorHandler
import app.birthdate2.DisplayState
import app.birthdate2.DisplayStateInteractor
import app.card.MyProfileBirthdayUseCase
import app.ui.cardactions.CardEditDependencies.CardEditActions
import app.cardimage.AppStartupHooks
import cardimage.successEvents
import cardimage.toStateSource
import app.personDetail.cards.CardRefreshFetcher
import app.personDetail.cards.SkillTagRemover
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.toLiveData
import ui.editing.NordaTorView
import app.nordator.DeleteNordaTorUseCase
import intents.FeatureProvider
import java.time.LocalDateTime
import javax.inject.Inject
import json.dpToPx
import json.requireNonNullValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.myprofile.ProfileIconLoadUseCase
import app.myskill.click.LoadMyGalriLiaUseCase
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment
import net.dorviria.component.myPage.databinding.FragmentMyPageBinding
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.domain.card.CardId
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity
import option.NoneOption
import option.Option
import option.Options
import option.SomeOption
import app.person2.StringValueSource
import app.premium.IntentKind
import kotlinx.coroutines.rx3.asFlow
import domain.schedule.ScheduledEventUseCase
import career.model.AuthAction
import subscription.SubscriptionStatus
import subscription.SubscriptionStatusSource
import velbeRel.VelbeRelRefreshTask
import career.ui.state.PremiumPromoteTooltipPolicy
import usecase.UseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class MyPageFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), CardEditActions, NordaTorView, AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var adapter: MyPageAdapter

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var reloadMyProfileUseCase: MyProfileBirthdayUseCase

    @Inject
    lateinit var reloadMyProfileIconUseCase: ProfileIconLoadUseCase

    /**
     * Read in onResume for the current premium status, the stored last display time, its formatter
     * and the display period.
     */
    @Inject
    lateinit var premiumPromoteTooltipDisplayStore: PremiumPromoteTooltipPolicy

    @Inject
    lateinit var loadMyGalriLiaUseCase: LoadMyGalriLiaUseCase

    @Inject
    lateinit var reloadVelbeRelUseCase: VelbeRelRefreshTask

    @Inject
    lateinit var showAllNordaTorUseCase: CardRefreshFetcher

    @Inject
    lateinit var deleteNordaTorUseCase: DeleteNordaTorUseCase

    @Inject
    lateinit var reloadPremiumPromotionUseCase: PremiumPromotionJob

    @Inject
    lateinit var premiumStatusStore: SubscriptionStatusSource

    @Inject
    lateinit var personNameStore: StringValueSource

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Called with the current time when the tooltip reports a result, and with null whenever the
     * observed status is premium.
     */
    @Inject
    lateinit var recordPremiumPromoteTooltipDisplayedTimeUseCase: ScheduledEventUseCase

    @Inject
    lateinit var birthdateRegisterDialogStateStore: DisplayStateInteractor

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    private var _binding: FragmentMyPageBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Gives the gap between the bottom of the activity content view and the bottom of this
     * fragment's view, each taken as its bottom plus its window y. For example, content bottom
     * 2000 at y 100 and fragment bottom 1800 at y 100 give 2100 − 1900 = 200 px, passed to the
     * tooltip as its clickable area bottom margin.
     */
    private fun getPremiumToolTipClickableAreaBottomMargin(): Int {
        val decorView = requireActivity().findViewById<View>(android.R.id.content)
        val decorViewLocation = IntArray(2)
        decorView.getLocationInWindow(decorViewLocation)
        val fragmentView = requireView()
        val fragmentViewLocation = IntArray(2)
        fragmentView.getLocationInWindow(fragmentViewLocation)
        return decorView.bottom + decorViewLocation[1] - fragmentView.bottom - fragmentViewLocation[1]
    }

    private fun inflateOptionsMenu() {
        binding.toolBar.inflateMenu(R.menu.menu_mypage)
        // Returning true marks the click as handled; any other item id returns false so the
        // toolbar can pass it on.
        binding.toolBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_setting -> {
                    actionLogger.logIndex(999005122)

                    startActivity(
                        Intent(requireContext(), MyPageSettingsActivity::class.java)
                    )
                }

                R.id.premium -> {
                    actionLogger.logIndex(999005125)
                    // Opens the screen built by the resolver's mailFeature with no first argument
                    // and the SETTING_LIST kind.
                    startActivity(
                        activityIntentResolver.mailFeature
                            .createIntent(null, IntentKind.SETTING_LIST)
                    )
                }

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyPageBinding.inflate(inflater, container, false)
        binding.list.adapter = adapter
        inflateOptionsMenu()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any subscription is made, so the adapter is part of the group released
        // by dispose() in onDestroy.
        addChild(adapter)
        // The first loads run only on a fresh creation, so a fragment restored from saved state
        // does not start them again.
        if (savedInstanceState == null) {
            reloadMyProfileUseCase.subscribe()
            reloadMyProfileIconUseCase.subscribe(true)
            reloadPremiumPromotionUseCase.subscribe()
            loadMyGalriLiaUseCase.subscribe()
            reloadVelbeRelUseCase.subscribe()
        }
        // After each successful delete the record list is fetched again; failures are not handled
        // here.
        deleteNordaTorUseCase.toStateSource()
            .successEvents()
            .subscribe { showAllNordaTorUseCase.subscribe() }
            .autoDispose()
        // Only completion events of tag removal reach the subscriber, bound to this fragment;
        // success shows the removed message, an error shows the failure message, and any other
        // completion event shows nothing.
        toLiveData(
            this,
            useCaseDispatcher
                .eventsOf(SkillTagRemover::class)
                .filter(EventTestPredicate)
                .toObservable()
        )
            .subscribe { event ->
                if (event is UseCase.UseCaseEvent.SuccessEvent<*>) {
                    val context = requireContext()
                    DuplicateServiceErrorHandler.showMessage(
                        context,
                        context.getString(R.string.tag_removed),
                        Handler(Looper.getMainLooper())
                    )
                } else if (event is UseCase.UseCaseEvent.ErrorEvent) {
                    val context = requireContext()
                    DuplicateServiceErrorHandler.showMessage(
                        context,
                        context.getString(R.string.contact_tag_edit_toast_fail_attach_tag),
                        Handler(Looper.getMainLooper())
                    )
                }
            }.autoDispose()
    }

    /**
     * Waits for a layout pass where the view with the given id exists under this view, then calls
     * the callback once with it.
     */
    private fun View.runOnAfterCreate(
        @IdRes id: Int,
        onTooltipLayoutReady: (view: View) -> Unit
    ) {
        viewTreeObserver.addOnGlobalLayoutListener(
            OneShotLayoutListener(this, id, onTooltipLayoutReady)
        )
    }

    private fun onTooltipLayoutReady(view: View) {
        showPremiumPromoteTooltip(view)
    }

    /**
     * Places the tooltip below the anchor and listens for its result. Example: anchor at window
     * (900, 150), 96 × 96 px, root at (0, 100) gives a relative position (900, 50) and a bottom
     * centre (948, 146), then shifted left by 10 dp and up by 5 dp.
     */
    private fun showPremiumPromoteTooltip(tooltipAnchorView: View) {
        val rootView = binding.root
        val anchorLocation = IntArray(2)
        tooltipAnchorView.getLocationInWindow(anchorLocation)
        val anchorLocationList = anchorLocation.toList()
        val rootLocation = IntArray(2)
        rootView.getLocationInWindow(rootLocation)
        val rootLocationList = rootLocation.toList()
        // Anchor position relative to the root layout
        val anchorPosition = Point(
            anchorLocationList[0] - rootLocationList[0],
            anchorLocationList[1] - rootLocationList[1]
        )
        // Bottom center of the anchor view
        val anchorPoint = Point(
            tooltipAnchorView.width / 2 + anchorPosition.x,
            tooltipAnchorView.height + anchorPosition.y
        )
        anchorPoint.offset(-dpToPx(requireContext(), 10), 0)
        anchorPoint.offset(0, -dpToPx(requireContext(), 5))
        val premiumToolTipClickableAreaBottomMargin =
            getPremiumToolTipClickableAreaBottomMargin()

        val tooltipFragment = LayoutTooltipFragment()
        tooltipFragment.arguments = Bundle().apply {
            putInt("RECEIVE_KEY_LAYOUT_ID", R.layout.fragment_my_page_premium_promotion_tooltip)
            putInt("RECEIVE_KEY_ROOT_ID", R.id.tooltip_root)
            putParcelable("RECEIVE_KEY_ROOT_POSITION", anchorPoint)
            putParcelable("RECEIVE_KEY_HIGHLIGHT_PATH", null)
            putInt("RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN", premiumToolTipClickableAreaBottomMargin)
            putString("RECEIVE_KEY_HIDE_CALLBACK_KEY", KEY_FRAGMENT_MY_PAGE)
        }

        // The tooltip replaces whatever is in the activity content container of the parent
        // fragment manager, under the tag that onPause looks up to remove it.
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, tooltipFragment, TAG_PREMUIM_POPUP)
            .commit()

        // The key matches the hide callback key in the arguments, and the listener is tied to the
        // view lifecycle, so a result arriving after the view is destroyed is not delivered here.
        parentFragmentManager.setFragmentResultListener(KEY_FRAGMENT_MY_PAGE, viewLifecycleOwner)
        { _, _ ->
            onPremiumTooltipResult()
        }
    }

    internal fun onPremiumTooltipResult() {
        recordPremiumPromoteTooltipDisplayedTimeUseCase.subscribe(LocalDateTime.now())
    }

    /**
     * The item is only removed, never added back, so a status that later turns non-premium leaves
     * the premium item hidden until the menu is inflated again.
     */
    private fun updateToolbarMenu(status: SubscriptionStatus) {
        if (status.isPremium) {
            // ライセンスあり=プレミアム獲得時:
            // メニュー上でボタンを非表示に切り替える
            binding.toolBar.menu.removeItem(R.id.premium)
        }
    }

    override fun onResume() {
        super.onResume()
        airshipUtil.handleDeepLink(DeepLinkTarget.MYPAGE)
        actionLogger.logIndex(999005000)

        // A missing state counts as NOT_DISPLAY, so registration opens only when the stored state
        // is DISPLAY, and it opens again on every resume while that holds.
        if ((birthdateRegisterDialogStateStore.repository.subject.value ?: DisplayState.NOT_DISPLAY) ==
            DisplayState.DISPLAY
        ) {
            startActivity(Intent(requireContext(), BirthdateRegisterActivity::class.java))
        }

        val isFreeAccount = !premiumPromoteTooltipDisplayStore.premiumStatusStore.value.isPremium
        val displayedAtStore = premiumPromoteTooltipDisplayStore.premiumPromoteTooltipDisplayedAtRepository
        // Any exception while parsing, such as a missing or malformed stored value, counts as
        // never displayed, so the tooltip stays eligible.
        val displayedAt: Option<LocalDateTime> = try {
            Options.of(
                LocalDateTime.parse(
                    displayedAtStore.sharedPreferences.myPagePremiumPromoteTooltipDateTime,
                    displayedAtStore.dateFormatter
                )
            )
        } catch (e: Exception) {
            NoneOption
        }
        // Example: shown at 10:00 with a one-day period and now at 11:00 the next day gives 10:00
        // + 1 day < now, so it is shown again; at 09:00 the next day it is not.
        val isLargeThanDisplayPeriod = when (displayedAt) {
            is SomeOption -> displayedAt.value.plus(premiumPromoteTooltipDisplayStore.displayPeriod) < LocalDateTime.now()
            is NoneOption -> true
        }

        // Each qualifying resume adds another one-shot listener that waits for the toolbar's
        // premium item view, so the tooltip can only appear once that item is laid out.
        if (isFreeAccount and isLargeThanDisplayPeriod) {
            binding.root.runOnAfterCreate(R.id.premium, ::onTooltipLayoutReady)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows run only while the view lifecycle is at least started and stop when the view
        // is destroyed, so binding is always valid inside onEach.
        premiumStatusStore
            .observe()
            .asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { premiumStatus ->
                updateToolbarMenu(premiumStatus)
                if (premiumStatus.isPremium) {
                    // A premium account passes null instead of a time each time a status arrives,
                    // unlike the time recorded in onPremiumTooltipResult.
                    recordPremiumPromoteTooltipDisplayedTimeUseCase.subscribe(null)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        personNameStore
            .observe()
            .asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.toolBar.title = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the view is gone; the fragment itself may live on and create a new
        // view later.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription added with autoDispose in onCreate, which must outlive view
        // recreation.
        dispose()
    }

    override fun openCardEdit(cardId: CardId) {
        startActivity(
            activityIntentResolver.paymentFeature.editCardInfoIntent(
                cardId, AuthAction.NONE
            )
        )
    }

    override fun openEditNordaTor() {
        // Started for a result so that onActivityResult can reload the list when a record was
        // added.
        startActivityForResult(
            Intent(activityIntentResolver.qrScanFeature.context, EditNordaTorActivity::class.java),
            REQUEST_CODE_EDUCATIONAL_RECORD_ADDED
        )
    }

    override fun showNordaTorMenuDialog(recordId: String) {
        // The record id goes into the dialog params so onDialogClicked can tell which record the
        // choice applies to.
        val params = Bundle().apply {
            putString(RECORD_ID, recordId)
        }
        val builder = AlertDialogFragment.Builder()
        builder.cancelable = true
        builder.itemsId = R.array.educational_records_edit_menu_items
        builder.setParams(params)
        // Setting this fragment as target routes the dialog callbacks back to onDialogClicked and
        // onDialogCancelled.
        builder.targetFragment = this
        builder.requestCode = 0
        val dialogFragment = builder.build()

        dialogFragment.show(parentFragmentManager, TAG_EDIT_MENU)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDUCATIONAL_RECORD_ADDED && resultCode == Activity.RESULT_OK) {
            showAllNordaTorUseCase.subscribe()
        }
    }

    override fun onDialogClicked(tag: String?, param: Bundle?, which: Int, isChecked: Boolean) {
        // The record id is read and checked before looking at the tag, so every dialog routed here
        // must carry params holding RECORD_ID; the delete confirmation reuses the menu params for
        // that reason.
        val recordId = param?.getString(RECORD_ID)
        requireNonNullValue(recordId)
        when (tag) {
            TAG_EDIT_MENU -> when (which) {
                DIALOG_ITEM_TAG_EDIT_MENU_INDEX_EDIT -> {
                    actionLogger.logIndex(999005120)
                    // Editing starts a plain activity without a result, so onActivityResult does
                    // not reload the list after an edit.
                    val intent = Intent(
                        activityIntentResolver.qrScanFeature.context,
                        EditNordaTorActivity::class.java
                    )
                    intent.putExtra(RECORD_ID, recordId)
                    startActivity(intent)
                }
                // Deletion is not done directly: a confirmation dialog is shown with the same
                // params under TAG_CONFIRM_DELETE, and only its positive button deletes.
                DIALOG_ITEM_TAG_EDIT_MENU_INDEX_DELETE -> AlertDialogHelper.showOkCancel(
                    parentFragmentManager,
                    this,
                    R.string.common_action_confirmation,
                    R.string.profile_item_educational_background_delete_dialog,
                    TAG_CONFIRM_DELETE,
                    param
                )
                else -> throw IllegalStateException()
            }
            // Only the positive button acts; other buttons and unknown tags do nothing, and the
            // list reload happens through the delete success subscription in onCreate.
            TAG_CONFIRM_DELETE -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    actionLogger.logIndex(999005121)
                    deleteNordaTorUseCase.subscribe(recordId)
                }
            }
        }
    }

    /**
     * Cancelling either dialog has no effect.
     */
    override fun onDialogCancelled(tag: String?, param: Bundle?) {
    }

    override fun onPause() {
        super.onPause()
        // Removes a tooltip still showing when the screen pauses, so onResume decides afresh
        // whether to show it.
        val premiumTooltip = parentFragmentManager.findFragmentByTag(TAG_PREMUIM_POPUP)
        if (premiumTooltip != null) {
            parentFragmentManager.beginTransaction().remove(premiumTooltip).commit()
        }
    }

    companion object {
        /**
         * Used both as the tooltip hide callback key and as the fragment result key that triggers
         * onPremiumTooltipResult.
         */
        private const val KEY_FRAGMENT_MY_PAGE = "KEY_FRAGMENT_MY_PAGE"
        private const val TAG_CONFIRM_DELETE = "TAG_CONFIRM_DELETE"
        /**
         * These indices must match the order of items in the educational_records_edit_menu_items
         * array shown by the menu dialog.
         */
        private const val DIALOG_ITEM_TAG_EDIT_MENU_INDEX_EDIT = 0
        private const val DIALOG_ITEM_TAG_EDIT_MENU_INDEX_DELETE = 1
        private const val TAG_EDIT_MENU = "TAG_EDIT_MENU"
        private const val TAG_PREMUIM_POPUP = "TAG_PREMUIM_POPUP"
        private const val RECORD_ID = "RECORD_ID"
        private const val REQUEST_CODE_EDUCATIONAL_RECORD_ADDED = 200
    }
}
