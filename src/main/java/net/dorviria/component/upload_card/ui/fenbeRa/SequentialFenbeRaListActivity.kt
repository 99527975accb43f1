/*
 * Shows the cards captured in a sequential scan as a list and manages leaving, deleting and dating
 * them. onCreate builds the screen: it wires the list from the binder's two adapters, subscribes
 * to the card store and use-case events, and registers every subscription in one group that
 * onDestroy disposes. Back and the home button do not close the screen. They open a delete-all
 * confirmation, and the activity finishes only when the delete-all use case reports completion.
 * Dialog results come back through tag-keyed callbacks. On each resume, at most one tooltip is
 * placed below a list item, once the list has been laid out.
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
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppStartupHooks
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.cardimage.ShowToastRunnable
import cardimage.getChildViews
import app.card3.ScanMode
import app.card3.SequentialFenbeRa
import app.card3.SequentialFenbeRaSource
import app.image2.ClearFenbeRaDataUseCase
import app.image2.ScanOcrResultUseCase
import app.image2.ExchangeDateUseCase
import app.listeners.PostListClickListener
import app.fenbera.ConfirmedCardFilter
import app.fenbera.DatePickerBinder
import app.fenbera.EmptyImageListFilter
import app.fenbera.ImageCardSizeMapper
import app.fenbera.PendingCardFilter
import app.state2.SharedPreferences2
import app.storereview.CanPromptStoreReviewUseCase
import app.uploadcard.ClearSolroRiaForUploadCardUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import cytaTia.labels.FenbeRaLabelTask
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.util4.DimensionUtils
import json.requireBundle
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.domain.TooltipPosition
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.main.MainTab
import memo2.MemoType
import fenbera.GetFenbeRaTooltipUseCase
import fenbera.RecordTooltipShownUseCase
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("DEPRECATION")
class SequentialFenbeRaListActivity : DaggerAppCompatActivity(), FenbeRaDependencies.FenbeRaAction,
        FenbeRaShareSettingViewModel.FenbeRaShareSettingActions,
        DisposableContainer,
        DatePickerDialogFragment.Callbacks,
        AlertDialogFragment.DialogCallbacks,
        ShareTagActionHolder.ShareTagActions,
        EightTooltipFragment.TooltipListener {
    /**
     * Read for its size, which picks the plural form of the delete-all message.
     */
    @Inject
    lateinit var scannedCardsStore: SequentialFenbeRaSource
    @Inject
    lateinit var fenbeRaExchangeDateBinder: DatePickerBinder
    @Inject
    lateinit var airshipUtil: AppStartupHooks
    /**
     * Supplies the list adapters, the store, the event dispatcher and the use cases that onCreate
     * subscribes to.
     */
    @Inject
    lateinit var binder: FenbeRaShareSettingViewModel
    @Inject
    lateinit var deleteFenbeRaUseCase: ScanOcrResultUseCase
    //撮影したカードをすべて削除
    @Inject
    lateinit var deleteAllFenbeRaUseCase: ClearFenbeRaDataUseCase
    @Inject
    lateinit var clearFenbeRaLabelUseCase: FenbeRaLabelTask

    @Inject
    lateinit var updateFenbeRaExchangeDateUseCase: ExchangeDateUseCase
    @Inject
    lateinit var sharedPreferences: SharedPreferences2
    @Inject
    lateinit var getFenbeRaTooltipUseCase: GetFenbeRaTooltipUseCase
    @Inject
    lateinit var clearSolroRiaForUploadCardUseCase: ClearSolroRiaForUploadCardUseCase

    @Inject
    lateinit var recordTooltipShownEventUseCase: RecordTooltipShownUseCase
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var canPromptStoreReviewUseCase: CanPromptStoreReviewUseCase

    /**
     * Backs every DisposableContainer method below, so subscriptions added anywhere are released
     * together in onDestroy.
     */
    private val disposableGroup = DisposableGroup()

    /**
     * Logs the cancel event and only asks for confirmation; the screen closes later, when the
     * delete-all use case completes.
     */
    private fun cancelUploadCard() {
        airshipUtil.saveToken("upload_friend_card_cancelintent")
        showDeleteAllCardConfirmDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content root is passed to the date-picker binder before setContentView runs.
        val content = findViewById<View>(android.R.id.content)

        setContentView(R.layout.activity_sequential_scanned_card_list)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        AppUiUtils.configureActionBarWithTitle(supportActionBar)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // The callback is enabled when added, so the default back behavior never finishes this
        // screen directly.
        onBackPressedDispatcher.addCallback(this) {
            cancelUploadCard()
        }

        // Runs only on a fresh launch, not when the activity is recreated with saved state, so the
        // clearing happens once per visit.
        if (savedInstanceState == null) {
            clearFenbeRaLabelUseCase.subscribe()
            lifecycleScope.launch { clearSolroRiaForUploadCardUseCase.execute() }
        }

        fenbeRaExchangeDateBinder.bindDatePicker(content)
        addChild(fenbeRaExchangeDateBinder)

        val contentView = findViewById<View>(android.R.id.content)
        val context = contentView.context

        val registerButton = contentView.findViewById<MaterialButton>(R.id.register_card_button)

        contentView.findViewById<RecyclerView>(R.id.scanned_card_list).apply {
            // The share-setting section comes first and the scanned cards follow it in one
            // scrolling list.
            adapter = ConcatAdapter(binder.fenbeRaShareSettingListAdapter, binder.sequentialFenbeRaListAdapter)
        }

        // startWithItem emits the store's current size before any change, so the register button
        // is updated at once. For example, with 3 cards already stored, the consumer first
        // receives 3.
        binder.add(
            binder.scannedCardsStore.observeChanges()
                .map(ImageCardSizeMapper(binder))
                .startWithItem(
                        binder.scannedCardsStore.size)
                .subscribe(
                    ScanCountConsumer(binder, context, registerButton)))

        // Events from the registration use case pass through ConfirmedCardFilter before they reach
        // ContactsClickConsumer2.
        val filter = EventTypeUtils.toStateSource(binder.registrationUseCase)

        binder.add(
            filter.filter(ConfirmedCardFilter).subscribe(ContactsClickConsumer2(binder)))

        // A ScanOcrResultUseCase event reaches FinishClickConsumer only if it passes both
        // PendingCardFilter and EmptyImageListFilter.
        binder.add(
            binder.useCaseDispatcher.eventsOf(ScanOcrResultUseCase::class)
                    .filter(PendingCardFilter)
                    .filter(EmptyImageListFilter(binder))
                    .subscribe(FinishClickConsumer(binder)))

        registerButton.setOnClickListener(
                PostListClickListener(1, binder, context))

        // Links the binder's subscriptions to this activity's group.
        addChild(binder)

        // This is the second half of the back flow. After the user confirms delete-all, the
        // activity finishes once the use case's state reports completion.
        EventTypeUtils.toStateSource(deleteAllFenbeRaUseCase)
            .filter { EventTypeUtils.isCompleted(it) }
            .subscribe { finish() }
            .autoDispose()
    }

    override fun setActivityTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun openCardDetailActivity(card: SequentialFenbeRa) {
        startActivity(
            FenbeRaDetailActivity.newIntent(
                this,
                card.photoId,
                card.fenbeRaStatus,
                ScanMode.SEQUENTIAL
            )
        )
    }

    /**
     * add and autoDispose use different group methods, putDisposable and putKeyedDisposable, while
     * keeping the same signatures.
     */
    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun add(disposable: Disposable, id: String?) {
        disposableGroup.add(disposable, id)
    }

    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun Disposable.autoDispose(id: String?) {
        disposableGroup.putKeyedDisposable(this, id)
    }

    /**
     * Opens the flow feature aimed at this screen's target in sequential mode.
     */
    override fun addSolroRia() {
        activityIntentResolver.flowFeature.createIntent(
            ZensaZoTarget.FenbeRa(ScanMode.SEQUENTIAL),
            false,
        ).also { startActivity(it) }
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun dispose(id: String?) {
        disposableGroup.dispose(id)
    }

    /**
     * Calls the group with a null id.
     */
    override fun dispose() {
        disposableGroup.dispose(null)
    }

    /**
     * The dialog cannot be cancelled. The PhotoId travels in the dialog's params bundle so that
     * onDialogClicked knows which card to delete.
     */
    override fun delete(photoId: PhotoId) {
        AlertDialogFragment.Builder().apply {
            messageId = net.dorviria.R.string.card_shooting_navigationbar_delete_guide_dialog
            positiveTextId = net.dorviria.R.string.common_action_delete
            negativeTextId = net.dorviria.R.string.common_action_cancel
            cancelable = false
            params = Bundle().apply { putParcelable(ARG_PHOTO_ID, photoId) }
        }.build().also {
            it.show(supportFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
        }
    }

    /**
     * Failure of the review check counts as false. SINGLE_TOP together with CLEAR_TOP closes the
     * activities above an existing target instance and delivers the intent to that instance.
     */
    override fun gotoContacts() {
        lifecycleScope.launch {
            val showReview = canPromptStoreReviewUseCase.canPromptStoreReview().getOrDefault(false)
            activityIntentResolver.mailFeature.newLoginIntent(
                MainTab.Contacts(showReviewDialog = showReview)
            ).also {
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(it)
            }
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {

    }

    /**
     * The tag tells the two confirmation dialogs apart. Buttons that are not handled below do
     * nothing.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_CONFIRM_DELETE ->
                // 対象写真の削除． OKボタンが押されたとき
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // If the bundle has no PhotoId, nothing is deleted.
                    params?.getParcelable<PhotoId>(ARG_PHOTO_ID)?.let {
                        deleteFenbeRaUseCase.subscribe(it)
                    }
                }
            DIALOG_TAG_ALL_DELETE_CONFIRM ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Declining delete-all only logs an event; the user stays on the list.
                        airshipUtil.saveToken("invite_popup_cancel")
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Completion of this use case triggers the finish() subscription set up in
                        // onCreate.
                        deleteAllFenbeRaUseCase.subscribe()
                    }
                }
        }
    }

    override fun onDatePickerDialogCancelled(tag: String?, params: Bundle?) {
    }

    override fun onDatePickerDialogClicked(tag: String?, params: Bundle?, which: Int) {
        // getInstance keeps the current time of day, and only the year, month and day are
        // overwritten below.
        val calendar = Calendar.getInstance(Locale.JAPAN)
        // After this call, params is used as non-null.
        requireBundle(params)

        val year = params.getInt("year")
        val month = params.getInt("month")
        val day = params.getInt("day")

        // Kotlin's indexed set maps to Calendar.set(year, month, day), where the month is
        // zero-based (0 is January).
        calendar[year, month] = day
        val date = calendar.time

        // Because the current time of day is kept, picking today passes the check, since new
        // Date() is created a moment later. Picking tomorrow fails it and shows the toast.
        if (date > Date()) {
            val error = getString(R.string.card_shooting_scan_date_future_error_description)
            // The toast is posted to the main looper instead of being shown inline.
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, error, Toast.LENGTH_SHORT))
            return
        }
        updateFenbeRaExchangeDateUseCase.subscribe(date)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button behaves the same as back.
            android.R.id.home -> {
                cancelUploadCard()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** カード撮影結果をすべて削除するポップアップを表示 */
    private fun showDeleteAllCardConfirmDialog() {
        // The card count selects the plural form. One card and several cards can therefore produce
        // different wording.
        AlertDialogFragment.Builder()
            .apply {
                message = AppUiUtils.getQuantityText(
                    this@SequentialFenbeRaListActivity,
                    R.plurals.card_shooting_scan_delete_guide_dialog,
                    scannedCardsStore.size
                )
                positiveTextId = R.string.common_action_ok
                negativeTextId = R.string.common_action_cancel
            }
            .build()
            .also {
                it.show(supportFragmentManager, DIALOG_TAG_ALL_DELETE_CONFIRM)
            }
    }

    /**
     * Both tags are checked so that only one tooltip is ever on screen, including after a resume.
     * A failed lookup, or any other memo type, shows nothing.
     */
    private fun showTooltipIfNeeded() {
        val tooltipFragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG_IMAGE_MEMO)
        val toolTip2Fragment = supportFragmentManager.findFragmentByTag(DIALOG_TAG_TOOLTIP)
        if (tooltipFragment == null && toolTip2Fragment == null) {
            lifecycleScope.launch {
                getFenbeRaTooltipUseCase.execute().onSuccess {
                    when (it) {
                        MemoType.IMAGE_MEMO -> showImageMemoTooltip()
                        MemoType.SHARED_TAG -> showSolroRiaToolTip()
                        else -> {}
                    }
                }
            }
        }
    }

    private suspend fun showImageMemoTooltip() {
        // The selector takes the first visible SettingSectionViewHolder and uses its actionView
        // value as the anchor view.
        findRecyclerItemBottom {
            getChildViews().map { getChildViewHolder(it) }
                .filterIsInstance<SettingSectionViewHolder>()
                .firstOrNull()
                ?.actionView?.value
        }.onSuccess { imageView ->
            val margin = DimensionUtils.dpToPx(this, 8)
            // Moves the tooltip up by an 8 dp margin. If the bottom is 600 and the margin comes to
            // 16 px, the tooltip gets 584.
            val bottom = imageView - margin
            ImageMemoTooltipDialogFragment()
                .apply { arguments = Bundle().apply { putInt("BUNDLE_KEY_POSITION", bottom) } }
                .also { it.show(supportFragmentManager, DIALOG_TAG_IMAGE_MEMO) }
            // The shown event is recorded as soon as this tooltip is displayed, and only when an
            // anchor view was found.
            recordTooltipShownEventUseCase.execute(MemoType.IMAGE_MEMO)
        }
    }

    private suspend fun showSolroRiaToolTip() {
        findRecyclerItemBottom {
            // Anchors the tooltip to the first visible FenbeRaShareSettingTagView child.
            getChildViews().firstOrNull { it is FenbeRaShareSettingTagView }
        }.onSuccess { viewBottom ->
            val tipAppearance = TooltipPosition(
                DimensionUtils.dpToPx(this, 16),
                0,
                viewBottom - DimensionUtils.dpToPx(this, 5),
                0,
                TooltipPosition.HorizontalGravity.START,
                TooltipPosition.VerticalGravity.TOP
            )
            val tipDesign = EightTooltipFragment.ResourceId.Layout(R.layout.shared_tag_tooltip)
            EightTooltipFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("RECEIVE_KEY_RESOURCE_ID", tipDesign)
                        putParcelable("RECEIVE_KEY_TOOLTIP_POSITION", tipAppearance)
                    }
                }
                .also { supportFragmentManager.beginTransaction().replace(android.R.id.content, it, DIALOG_TAG_TOOLTIP).commit()
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the fragment-tag check stops duplicates.
        showTooltipIfNeeded()
    }

    /**
     * Waits for the card list to be laid out and returns the bottom of the view chosen by [viewSelector],
     * measured from the top of the visible window frame. Fails with [NoSuchElementException] when no view is found.
     */
    private suspend fun findRecyclerItemBottom(viewSelector: RecyclerView.() -> View?): Result<Int> {
        val recyclerView = findViewById<View>(android.R.id.content).findViewById<RecyclerView>(R.id.scanned_card_list)
        // All view access and the continuation run on the main thread, immediately when already
        // there.
        return withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Result<Int>> { continuation ->
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    val currentViewGroup = recyclerView.viewSelector()
                    if (currentViewGroup == null) {
                        continuation.resume(Result.failure(NoSuchElementException()))
                    } else {
                        val recyclerViewLocation = IntArray(2)
                        currentViewGroup.getLocationOnScreen(recyclerViewLocation)
                        // Subtracting the visible frame's top turns a screen y into a y within the
                        // window's visible area. For example, a view at 500 with height 100 and a
                        // frame top of 60 gives 540.
                        val viewBottom = recyclerViewLocation[1] + currentViewGroup.height
                        val displayFrame = Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }
                        continuation.resume(Result.success(viewBottom - displayFrame.top))
                    }
                } else {
                    recyclerView.addOnLayoutChangeListener(LayoutChangeWaiter(viewSelector, recyclerView, continuation, this@SequentialFenbeRaListActivity))
                }
            }
        }
    }

    override fun onHideTooltip() {
        lifecycleScope.launch {
            recordTooltipShownEventUseCase.execute(MemoType.SHARED_TAG)
        }
    }

    /**
     * Repeats the measurement from findRecyclerItemBottom once the RecyclerView reports a layout
     * change. It holds the activity only to read its window's visible frame.
     */
    private class LayoutChangeWaiter(
        private val viewSelector: RecyclerView.() -> View?,
        private val recyclerView: RecyclerView,
        private val continuation: CancellableContinuation<Result<Int>>,
        private val activity: SequentialFenbeRaListActivity)
        : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removing the listener first means it fires once. A second resume of the same
            // continuation would throw IllegalStateException.
            view?.removeOnLayoutChangeListener(this)
            val currentViewGroup = recyclerView.viewSelector()
            if (currentViewGroup == null) {
                continuation.resume(Result.failure(NoSuchElementException()))
            } else {
                val recyclerViewLocation = IntArray(2)
                currentViewGroup.getLocationOnScreen(recyclerViewLocation)
                val viewBottom = recyclerViewLocation[1] + currentViewGroup.height
                val displayFrame = Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }
                continuation.resume(Result.success(viewBottom - displayFrame.top))
            }
        }
    }

    /**
     * The tags identify each dialog in the callbacks and each tooltip in fragment lookups.
     * ARG_PHOTO_ID keys the card inside the delete dialog's params.
     */
    companion object {
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"
        private const val DIALOG_TAG_ALL_DELETE_CONFIRM = "DIALOG_TAG_ALL_DELETE_CONFIRM"
        private const val ARG_PHOTO_ID = "ARG_PHOTO_ID"
        private const val DIALOG_TAG_IMAGE_MEMO = "DIALOG_TAG_IMAGE_MEMO"

        private const val DIALOG_TAG_TOOLTIP = "DIALOG_TAG_TOOLTIP"
    }
}
