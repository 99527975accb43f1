/*
 * Shows the cards scanned in quick mode and lets the user delete one card or all of them, set an
 * exchange date, open a card's detail, add more cards or move on to contacts. onCreate attaches
 * the presenter's adapters to the list and subscribes to three streams: the store's size feeds the
 * register button, registration state and single-card delete events go to their consumers, and
 * completion of delete-all finishes the activity. Back and the home button never leave directly;
 * they open the delete-all confirmation, and the answer returns through onDialogClicked, matched
 * by dialog tag. Each resume may show one tooltip, placed after the list has been laid out.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerAppCompatActivity
import app.image2.ClearFenbeRaDataUseCase
import app.image2.ExchangeDateUseCase
import app.image2.ScanOcrResultUseCase
import app.cardimage.AppStartupHooks
import app.cardimage.ShowToastRunnable
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import cardimage.getChildViews
import app.storereview.CanPromptStoreReviewUseCase
import app.uploadcard.ClearSolroRiaForUploadCardUseCase
import app.fenbera.DatePickerBinder
import app.fenbera.EmptyCardListFilter
import app.fenbera.EmptyLabelListFilter
import app.fenbera.ReadyCardFilter
import app.fenbera.FenbeRaSizeMapper
import app.fenbera.ValidCardFilter
import app.card3.PremiumStatus
import app.card3.QuickFenbeRaSource
import app.card3.ScanMode
import memo2.MemoType
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.state2.SharedPreferences2
import app.util4.DimensionUtils
import util.requireNonNullValue
import fenbera.GetFenbeRaTooltipUseCase
import fenbera.RecordTooltipShownUseCase
import cytaTia.labels.FenbeRaLabelTask
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.component.myPage.ui.settings.SettingsActionClickListener
import net.dorviria.domain.TooltipPosition
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.main.MainTab
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Acts as the presenter's view and as the callback target for the item binder, the share-tag
 * holder, the alert and date dialogs and the tooltip. Subscriptions passed to autoDispose are
 * collected by the delegated DisposableGroup and released in onDestroy.
 */
class QuickFenbeRaListActivity : DaggerAppCompatActivity(), FenbeRaPresenter.FenbeRaView,
    FenbeRaItemBinder.FenbeRaItemActions, AlertDialogFragment.DialogCallbacks,
    DatePickerDialogFragment.Callbacks, DisposableContainer by DisposableGroup(), ShareTagActionHolder.ShareTagActions,
    EightTooltipFragment.TooltipListener {

    /**
     * The dialog tags are both the fragment-manager tags and the keys onDialogClicked uses to
     * route button presses. ARG_PHOTO_ID carries the OcrId from delete() to the confirm callback.
     */
    companion object {
        private const val ARG_PHOTO_ID = "ARG_PHOTO_ID"
        private const val DIALOG_TAG_TOOLTIP = "DIALOG_TAG_TOOLTIP"
        private const val DIALOG_TAG_IMAGE_MEMO = "DIALOG_TAG_IMAGE_MEMO"
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"
        private const val DIALOG_TAG_ALL_DELETE_CONFIRM = "DIALOG_TAG_ALL_DELETE_CONFIRM"
    }

    @Inject
    lateinit var quickScannedCardsStore: QuickFenbeRaSource

    @Inject
    lateinit var deleteAllFenbeRaUseCase: ClearFenbeRaDataUseCase

    @Inject
    lateinit var deleteFenbeRaUseCase: ScanOcrResultUseCase

    @Inject
    lateinit var updateFenbeRaExchangeDateUseCase: ExchangeDateUseCase

    @Inject
    lateinit var clearFenbeRaLabelUseCase: FenbeRaLabelTask

    @Inject
    lateinit var canPromptStoreReviewUseCase: CanPromptStoreReviewUseCase

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var clearSolroRiaForUploadCardUseCase: ClearSolroRiaForUploadCardUseCase

    @Inject
    lateinit var getFenbeRaTooltipUseCase: GetFenbeRaTooltipUseCase

    @Inject
    lateinit var recordTooltipShownEventUseCase: RecordTooltipShownUseCase

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var sharedPreferences: SharedPreferences2

    @Inject
    lateinit var fenbeRaExchangeDateBinder: DatePickerBinder

    @Inject
    lateinit var binder: FenbeRaPresenter

    /**
     * Opens the scan flow with a quick-mode target, so newly added cards use the same mode as this
     * list.
     */
    override fun addSolroRia() {
        startActivity(
            activityIntentResolver.flowFeature.createIntent(
                ZensaZoTarget.FenbeRa(
                    ScanMode.QUICK
                ), false
            )
        )
    }

    override fun setActivityTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onDatePickerDialogCancelled(tag: String?, params: Bundle?) = Unit

    /**
     * Builds the chosen day in a Japan-locale Calendar from the dialog's "year", "month" and "day"
     * params, which must be present. Calendar.set(y, m, d) keeps the current time of day and takes
     * a zero-based month. Today therefore comes out no later than the Date() made on the next line
     * and is accepted, while tomorrow is later than now and is rejected.
     */
    override fun onDatePickerDialogClicked(tag: String?, params: Bundle?, which: Int) {
        val selectedDate = Calendar.getInstance(Locale.JAPAN).apply {
            requireNonNullValue(params)
            set(
                params.getInt("year"),
                params.getInt("month"),
                params.getInt("day")
            )
        }.time
        if (selectedDate > Date()) {
            val message = getString(R.string.card_shooting_scan_date_future_error_description)
            // The error toast is posted to the main looper instead of being shown inline inside
            // the dialog callback.
            Handler(Looper.getMainLooper()).post(
                ShowToastRunnable(this, message, Toast.LENGTH_SHORT)
            )
        } else updateFenbeRaExchangeDateUseCase.subscribe(selectedDate)
    }

    /**
     * Routes button presses by dialog tag. Any other tag, or any other button, does nothing.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            // Confirming starts delete-all, and the activity finishes only once the state stream
            // in onCreate reports it completed. Cancelling only records the "invite_popup_cancel"
            // token.
            DIALOG_TAG_ALL_DELETE_CONFIRM -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> deleteAllFenbeRaUseCase.subscribe()
                DialogInterface.BUTTON_NEGATIVE -> airshipUtil.saveToken("invite_popup_cancel")
            }

            DIALOG_TAG_CONFIRM_DELETE -> when (which) {
                // If the params or the stored OcrId are missing, nothing is deleted.
                DialogInterface.BUTTON_POSITIVE -> params?.getParcelable<OcrId>(ARG_PHOTO_ID)
                    ?.let { deleteFenbeRaUseCase.subscribe(it) }

                else -> Unit
            }
        }
    }

    /**
     * Asks for confirmation before deleting one card. The dialog cannot be dismissed without a
     * choice. The OcrId travels in the dialog params so the callback knows which card to remove.
     */
    override fun delete(ocrId: OcrId) {
        AlertDialogFragment.Builder().apply {
            messageId = R.string.card_shooting_navigationbar_delete_guide_dialog
            positiveTextId = R.string.common_action_delete
            negativeTextId = R.string.common_action_cancel
            cancelable = false
            setParams(Bundle().apply { putParcelable(ARG_PHOTO_ID, ocrId) })
        }.build().show(supportFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
    }

    override fun openDetail(ocrId: OcrId, fenbeRaStatus: PremiumStatus) {
        startActivity(
            FenbeRaDetailActivity.newIntent(
                this,
                ocrId,
                fenbeRaStatus,
                ScanMode.QUICK
            )
        )
    }

    /**
     * Runs in lifecycleScope because the review check suspends. If the check fails, the contacts
     * tab opens with the review dialog off.
     */
    override fun gotoContacts() {
        lifecycleScope.launch {
            val needToShowReviewRequest =
                canPromptStoreReviewUseCase.canPromptStoreReview().getOrDefault(false)
            val intent: Intent =
                activityIntentResolver.mailFeature.newLoginIntent(
                    MainTab.Contacts(showReviewDialog = needToShowReviewRequest),
                )
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
            // drops the activities above it, instead of stacking a new copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) = Unit

    /**
     * Dismissing the tooltip records the shared-tag tooltip as shown. showSolroRiaToolTip also
     * records it when the tooltip is displayed.
     */
    override fun onHideTooltip() {
        lifecycleScope.launch {
            recordTooltipShownEventUseCase.execute(MemoType.SHARED_TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_scanned_card_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Back is intercepted and shows the delete-all confirmation rather than closing the
        // screen.
        onBackPressedDispatcher.addCallback(this) { cancelUploadCard() }

        // Runs only on a fresh start. After recreation savedInstanceState is non-null, so the
        // labels and cleared state are left as they were.
        savedInstanceState ?: run {
            clearFenbeRaLabelUseCase.subscribe()
            lifecycleScope.launch {
                clearSolroRiaForUploadCardUseCase.execute()
            }
        }

        fenbeRaExchangeDateBinder.bindDatePicker(findViewById<View>(android.R.id.content))
        addChild(fenbeRaExchangeDateBinder)

        val contentView = findViewById<View>(android.R.id.content)
        with(binder) {
            val context = contentView.context
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.quick_scanned_card_list)
            // Card rows come first and the share-setting section follows. The tooltip anchor
            // searches look inside this same RecyclerView.
            recyclerView.adapter = ConcatAdapter(quickFenbeRaListAdapter, fenbeRaShareSettingListAdapter)
            val registerButton = contentView.findViewById<MaterialButton>(R.id.register_card_button)
            // startWithItem emits the current size before any change, so the register button is
            // filled in immediately instead of waiting for the first update.
            quickScannedCardsStore.observeChanges()
                .map(FenbeRaSizeMapper(this))
                .startWithItem(quickScannedCardsStore.size)
                .subscribe(CountUpdateConsumer(this, context, registerButton), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
            // Only registration states that pass both the ready filter and the valid filter reach
            // the contacts consumer.
            EventTypeUtils.toStateSource(registrationUseCase)
                .filter(ReadyCardFilter)
                .filter(ValidCardFilter)
                .subscribe(ContactsClickConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
            // Single-card delete events reach FinishConsumer only after passing both empty-list
            // filters.
            useCaseDispatcher.eventsOf(ScanOcrResultUseCase::class)
                .filter(EmptyCardListFilter(this))
                .filter(EmptyLabelListFilter(this))
                .subscribe(FinishConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
            registerButton.setOnClickListener(SettingsActionClickListener(this, 2))
        }
        addChild(binder)

        // Finishes the screen once delete-all completes, which is the only exit started from the
        // back and home paths.
        EventTypeUtils.toStateSource(deleteAllFenbeRaUseCase)
            .filter { EventTypeUtils.isCompleted(it) }
            .subscribe({ finish() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. showTooltipIfNeeded skips if a tooltip fragment already exists.
        showTooltipIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered with autoDispose in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves the same as back.
            android.R.id.home -> {
                cancelUploadCard()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showDeleteAllCardConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            // The plural text is chosen from the store's current size, for example the form for 3
            // when three cards are listed.
            message = AppUiUtils.getQuantityText(
                this@QuickFenbeRaListActivity,
                R.plurals.card_shooting_scan_delete_guide_dialog,
                quickScannedCardsStore.size
            )
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
        }.build().show(supportFragmentManager, DIALOG_TAG_ALL_DELETE_CONFIRM)
    }

    private fun cancelUploadCard() {
        // Records the cancel token before asking, so the token is saved whichever button the user
        // then picks.
        airshipUtil.saveToken("upload_friend_card_cancelintent")
        showDeleteAllCardConfirmDialog()
    }

    private fun showTooltipIfNeeded() {
        // Either tooltip fragment already being present stops a second one from being added on a
        // repeated resume.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_IMAGE_MEMO) != null) return
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_TOOLTIP) != null) return
        lifecycleScope.launch {
            // A failed lookup skips onSuccess and shows nothing. A null tooltip type also ends
            // without showing one.
            getFenbeRaTooltipUseCase.execute().onSuccess { tooltip ->
                when (tooltip) {
                    MemoType.SHARED_TAG -> showSolroRiaToolTip()
                    MemoType.IMAGE_MEMO -> showImageMemoTooltip()
                    null -> return@launch
                }
            }
        }
    }

    private fun findRecyclerView(@IdRes parentId: Int): RecyclerView =
        findViewById<View>(parentId).findViewById(R.id.quick_scanned_card_list)

    /**
     * Only the RecyclerView's current children are searched, so a share-tag view that is scrolled
     * off screen gives null.
     */
    private fun findSolroRiaView(recyclerView: RecyclerView) =
        recyclerView.getChildViews().firstOrNull { it is FenbeRaShareSettingTagView }

    /**
     * The anchor is the actionView of the first SettingSectionViewHolder among the current
     * children. It is null when that section is not on screen.
     */
    private fun findImageMemoAnchor(recyclerView: RecyclerView): View? {
        return recyclerView
            .getChildViews()
            .map { recyclerView.getChildViewHolder(it) }
            .filterIsInstance<SettingSectionViewHolder>()
            .firstOrNull()?.actionView?.value
    }

    // Waits for the list to be laid out, then gives the bottom of the found item measured from the top of the visible window frame.
    private suspend fun findRecyclerItemBottom(find: (RecyclerView) -> View?): Result<Int> {
        val recyclerView = findRecyclerView(android.R.id.content)
        // Views are measured on the main thread. With immediate there is no extra dispatch when
        // the caller is already there.
        return withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Result<Int>> { cont ->
                fun calculateBottomFromTop(view: View?) {
                    if (view == null) {
                        // A missing anchor resumes with a failure. Both tooltip callers turn that
                        // into getOrNull() == null and return without showing anything.
                        cont.resume(Result.failure(NoSuchElementException()))
                    } else {
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // Gives the anchor's bottom edge in screen coordinates. For example, a
                        // view at screen y 600 that is 120 px tall ends at 720.
                        val bottom = location[1] + view.height
                        val rect = Rect()
                        window.decorView.getWindowVisibleDisplayFrame(rect)
                        // Subtracts the visible frame's top, for example 72 px of status bar, so
                        // 720 becomes 648, measured from the top of the window's visible area.
                        cont.resume(Result.success(bottom - rect.top))
                    }
                }

                // If layout is finished and none is pending, measures right away. Otherwise it
                // waits for the next layout pass, since child positions are not final before then.
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    calculateBottomFromTop(find(recyclerView))
                } else {
                    recyclerView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so later layouts cannot resume
                            // the continuation a second time, which would throw.
                            view.removeOnLayoutChangeListener(this)
                            calculateBottomFromTop(find(recyclerView))
                        }
                    })
                }
            }
        }
    }

    private suspend fun showImageMemoTooltip() {
        val anchorBottom =
            findRecyclerItemBottom(::findImageMemoAnchor).getOrNull()
                ?: return

        val tooltipOffsetFromAnchor = 8
        // Lifts the tooltip 8 dp above the anchor's bottom. For example, at 3 px per dp that is
        // 648 − 24 = 624 px, passed under "BUNDLE_KEY_POSITION".
        val verticalOffset = anchorBottom - DimensionUtils.dpToPx(this, tooltipOffsetFromAnchor)
        val fragment = ImageMemoTooltipDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("BUNDLE_KEY_POSITION", verticalOffset)
            }
        }

        fragment.show(supportFragmentManager, DIALOG_TAG_IMAGE_MEMO)
        // The image-memo tooltip is recorded as shown right after it is displayed.
        recordTooltipShownEventUseCase.execute(MemoType.IMAGE_MEMO)
    }

    private suspend fun showSolroRiaToolTip() {
        val anchorBottom =
            findRecyclerItemBottom(::findSolroRiaView).getOrNull() ?: return

        val tooltipOffsetFromAnchor = 5
        // Uses 5 dp instead of 8 dp. The 16 dp side offset is converted to px below with the same
        // helper.
        val verticalOffset = anchorBottom - DimensionUtils.dpToPx(this, tooltipOffsetFromAnchor)
        val sideOffset = 16

        val tooltipDialogFragment = EightTooltipFragment()
        val args = Bundle().apply {
            putParcelable(
                "RECEIVE_KEY_RESOURCE_ID",
                EightTooltipFragment.ResourceId.Layout(R.layout.shared_tag_tooltip)
            )
            // The tooltip is placed by its start and top edges: the converted side offset on the
            // start side and the computed vertical offset on top.
            putParcelable(
                "RECEIVE_KEY_TOOLTIP_POSITION",
                TooltipPosition(
                    DimensionUtils.dpToPx(this@QuickFenbeRaListActivity, sideOffset),
                    0,
                    verticalOffset,
                    0,
                    TooltipPosition.HorizontalGravity.START,
                    TooltipPosition.VerticalGravity.TOP,
                )
            )
        }
        tooltipDialogFragment.arguments = args

        // Added with replace into the content container, not shown as a dialog. replace first
        // removes any fragment already in that container. The tag lets showTooltipIfNeeded find it
        // later.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                tooltipDialogFragment,
                DIALOG_TAG_TOOLTIP
            )
            .commit()

        recordTooltipShownEventUseCase.execute(MemoType.SHARED_TAG)
    }
}
