/*
 * Shows one on-air event: a WebView loads the event's page, a bottom sheet backdrop holds
 * participant grids, and a bottom button area changes with the event's state. Nearly all view
 * updates come from eventDetailStore.stateFlow, and each screen area subscribes to its own slice
 * with distinctUntilChanged. User input goes out through use cases: onResume calls
 * loadEventDetailUseCase, and the bar click and configBackdrop call saveBackdropStateUseCase. The
 * backdropState subscription then turns the stored backdrop state into the sheet's own state.
 * Subscriptions are collected through autoDispose into the delegated DisposableGroup and released
 * in onDestroy, and the recycler views must be set up before bind() runs.
 */
package net.dorviria.component.onair.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import eventdetail.backdrop.BackdropSheetCallback
import eventdetail.backdrop.SaveBackdropStateUseCase
import onAir.ui.CompanyLogoBinder
import onAir.ui.EventEntryLikeBinder
import onAir.ui.LikeButtonDependencies
import onAir.ui.ReminderButtonBinder as RemindButtonBinder
import onAir.ui.ReminderDependencies
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import app.company3.RecommendSource
import dagger.android.support.DaggerAppCompatActivity
import eventdetail.ExportScope
import javax.inject.Inject
import logging.ActionLogger
import actionlog.NotificationActionLogger
import app.actionlog.toJson as json
import logging.logActionProperty
import logging.logIfPresent
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.ButtonArea
import net.dorviria.domain.onAir.detail.ActionButton
import net.dorviria.domain.onAir.detail.EventDetail
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailStore
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import notifications.NotificationType
import onair4.ChannelType
import onair4.EventReminderCancelChecker
import onair4.PersonDetailOpener
import option.None
import option.NoneOption
import option.Some
import option.toOption
import enums.UserRelation
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import rxutil.filterSomeValues
import rxutil.mapNotNull
import app.cardimage.UrlOpener
import extensions.configureActionBarWithTitle
import uiext.doOnGlobalLayout
import uiext.filterErrors
import uiext.inflate
import uiext.setVisibleOrGone
import uiext.toFlowable
import uiext.whenLaidOut
import mycard.UserStatusFlags
import util.dpToPx
import util.formatMessageTime
import util.formatYearMonthDay
import util.requireNonNullValue
import observable.store.WebViewEvents

class EventDetailActivity :
    DaggerAppCompatActivity(),
    AlertDialogFragment.DialogCallbacks,
    PersonDetailOpener,
    DisposableContainer by DisposableGroup(),
    EventEntryLikeBinder.EventEntryActions,
    RemindButtonBinder.ReminderButtonActions {
    /**
     * Extra keys for the launch intent, dialog tags and the saved-state key. The three
     * DIALOG_ITEM_INDEX values are the positions of R.array.share_event_url_menu_items, which
     * onDialogClicked receives as itemIndex, so they must follow that array's order.
     */
    companion object {
        private const val EXTRA_KEY_EVENT_ID = "EXTRA_KEY_EVENT_ID"
        private const val EXTRA_KEY_VIEW_TYPE = "EXTRA_KEY_VIEW_TYPE"
        private const val DIALOG_KEY_SHARE_URL = "DIALOG_KEY_SHARE_URL"
        private const val EXTRA_KEY_NOTIFICATION_KIND = "EXTRA_KEY_NOTIFICATION_KIND"
        private const val EXTRA_KEY_NOTIFICATION_ACTION_ID = "EXTRA_KEY_NOTIFICATION_ACTION_ID"
        private const val EXTRA_KEY_EVENT_DETAIL_INFLOW = "EXTRA_KEY_EVENT_DETAIL_INFLOW"
        private const val DIALOG_ITEM_INDEX_SHARE_ON_FEED = 0
        private const val DIALOG_ITEM_INDEX_SHARE_ON_EXTERNAL_APP = 1
        private const val DIALOG_ITEM_INDEX_OPEN_BROWSER = 2
        private const val DIALOG_EVENT_NOT_FOUND = "DIALOG_EVENT_NOT_FOUND"
        private const val KEY_ENABLE_DISPLAY_DIALOG = "KEY_ENABLE_DISPLAY_DIALOG"

        /**
         * Builds the launch intent. notificationKind and inflow read their extras with non-null
         * casts, so the defaults matter: a plain launch stores NotificationType.NONE, which
         * finish() treats as "not from a notification". The action id is stored as its raw value,
         * which notificationActionId wraps back into ActionId.
         */
        fun createIntent(
            context: Context,
            onAirEventId: OnAirEventId,
            viewType: EventDetailViewType,
            kind: NotificationType = NotificationType.NONE,
            actionId: ActionId? = null,
            source: ChannelType = ChannelType.NoChannel,
        ): Intent {
            return Intent(context, EventDetailActivity::class.java)
                .putExtra(EXTRA_KEY_EVENT_ID, onAirEventId)
                .putExtra(EXTRA_KEY_VIEW_TYPE, viewType)
                .putExtra(EXTRA_KEY_NOTIFICATION_KIND, kind)
                .putExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID, actionId?.value)
                .putExtra(EXTRA_KEY_EVENT_DETAIL_INFLOW, source)
        }
    }

    /**
     * Feeds the full participant grid inside allInfoView.
     */
    @Inject
    lateinit var eventDetailAdapter: EventDetailAdapter

    /**
     * Feeds the preview grid inside partInfoView, which is only ever given the first three
     * participants.
     */
    @Inject
    lateinit var limitedEventDetailAdapter: EventDetailAdapter

    @Inject
    lateinit var loadEventDetailUseCase: LoadEventDetailUseCase

    @Inject
    lateinit var eventDetailStore: EventDetailStore

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Added to the backdrop's BottomSheetBehavior in configBackdrop, which also seeds its
     * lastOffset with the half-expanded ratio.
     */
    @Inject
    lateinit var eventDetailBottomSheetCallback: BackdropSheetCallback

    @Inject
    lateinit var saveBackdropStateUseCase: SaveBackdropStateUseCase

    @Inject
    lateinit var watchNowEventDetailActionButtonBinder: EventEntryLikeBinder

    @Inject
    lateinit var likeAndRemindEventDetailActionButtonBinder: LikeButtonDependencies

    @Inject
    lateinit var eventApplicationActionButtonBinder: ReminderDependencies

    @Inject
    lateinit var fenraBexBannerBinder: CompanyLogoBinder

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    /**
     * Read from the launching intent on first access and then cached. Used for logging, for
     * loading in onResume and for the entry dialog's arguments.
     */
    internal val onAirEventId: OnAirEventId by lazy {
        intent.getParcelableExtra<OnAirEventId>(EXTRA_KEY_EVENT_ID)
            .requireNonNullValue()
    }

    internal val viewType: EventDetailViewType by lazy {
        intent.getParcelableExtra<EventDetailViewType>(EXTRA_KEY_VIEW_TYPE)
            .requireNonNullValue()
    }

    /**
     * ShowParticipants opens with the sheet expanded, and every other view type starts collapsed.
     */
    internal val initialBackdropState: EventDetailBackdropState by lazy {
        if (viewType != EventDetailViewType.ShowParticipants) {
            EventDetailBackdropState.COLLAPSED
        } else {
            EventDetailBackdropState.EXPANDED
        }
    }

    internal val allInfoView by lazy {
        findViewById<View>(R.id.event_detail_all_info)
    }

    internal val partInfoView by lazy {
        findViewById<View>(R.id.limit_3_list)
    }

    private val fixedParticipantTitle by lazy {
        findViewById<TextView>(R.id.participant_title_fixed)
    }

    /**
     * Any value other than NONE makes finish() send the user back to the main screen.
     */
    internal val notificationKind: NotificationType by lazy {
        intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_KIND) as NotificationType
    }

    /**
     * Null when the launch carried no action id, and then nothing is logged for it in onCreate.
     */
    internal val notificationActionId: ActionId? by lazy {
        (intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let { ActionId(it) }
    }

    /**
     * Sent as the "source" label in the first-load action log.
     */
    private val inflow: ChannelType by lazy {
        intent.getSerializableExtra(EXTRA_KEY_EVENT_DETAIL_INFLOW) as ChannelType
    }

    /**
     * Set as the WebView's client. Its event stream drives the toolbar title and the back and
     * forward button states.
     */
    private val webViewClient = WebViewEvents()
    /**
     * Stays true until the first dialog emission has been handled. It is saved in
     * onSaveInstanceState so that a recreated screen does not show that dialog again.
     */
    private var enableDisplayDialog = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        supportActionBar.configureActionBarWithTitle(true)
        val webView = findViewById<WebView>(R.id.web_view).apply {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
        }
        webView.webViewClient = webViewClient
        // Logging runs only on a fresh launch, so a configuration change does not send the view
        // and notification logs twice.
        if (savedInstanceState == null) {
            sendActionLogs()
            if (notificationActionId != null) {
                actionLogger.logIfPresent(notificationActionId.toOption())
            }
        } else {
            enableDisplayDialog = savedInstanceState.getBoolean(KEY_ENABLE_DISPLAY_DIALOG)
        }
        // The full list gets a 20dp top inset per item and the preview gets none. Both grids are
        // configured before bind(), because bind submits lists to these adapters and
        // configBackdrop reads the preview's laid-out children.
        configRecyclerView(allInfoView.findViewById(R.id.list), eventDetailAdapter, 20)
        configRecyclerView(partInfoView.findViewById(R.id.limit_3_list), limitedEventDetailAdapter, 0)

        // Keeps the event info header following the list while it scrolls.
        allInfoView.findViewById<RecyclerView>(R.id.list).setOnScrollChangeListener { _, _, _, _, _ ->
            val offset = allInfoView.findViewById<RecyclerView>(R.id.list).computeVerticalScrollOffset()
            // Example: after the list scrolls 120px, the header's y becomes -120, so it moves up
            // together with the first rows.
            allInfoView.findViewById<View>(R.id.event_info_area).y = -offset.toFloat()
        }
        bind()

        // Back and forward only move the WebView's own history. Their enabled state is kept in
        // sync by bind().
        findViewById<View>(R.id.back_button).setOnClickListener {
            webView.goBack()
        }
        findViewById<View>(R.id.forward_button).setOnClickListener {
            webView.goForward()
        }
        // The item picked in this dialog comes back through onDialogClicked under
        // DIALOG_KEY_SHARE_URL.
        findViewById<View>(R.id.export_button).setOnClickListener {
            val builder = AlertDialogFragment.Builder()
            builder.setItemsId(R.array.share_event_url_menu_items)
            builder.build().show(supportFragmentManager, DIALOG_KEY_SHARE_URL)
        }

        findViewById<View>(R.id.banner).setOnClickListener {
            // With no loaded state, no requirement or no company id, the click does nothing and
            // logs nothing.
            val companyId = eventDetailStore.viewState.orNull()?.requirement?.companyId
                ?: return@setOnClickListener
            startActivity(
                activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, RecommendSource.OTHERS)
            )
            actionLogger.logWithMap(
                ActionId(5003000107L),
                mapOf(
                    "event_id" to onAirEventId.value.toString(),
                    "source" to "event",
                    "company_id" to companyId.rawValue
                )
            )
        }

        // Only the first dialog request of the screen is shown.
        val showDialogs = eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.showDialog }
            .firstOrError()
            .toObservable()
        // bindToLifecycle wraps the one-shot stream. The filter drops it when a restored state
        // says a dialog was already handled.
        bindToLifecycle(this, showDialogs)
            .filter { enableDisplayDialog }
            .subscribe { showDialog ->
                when (showDialog) {
                    is EventDetail.ShowDialog.EventEnded -> {
                        val tagName = showDialog.createdTagName
                        if (tagName != null) {
                            val fragment = EventEndedDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("RECEIVE_KEY_TAG_NAME", tagName)
                            fragment.arguments = bundle
                            fragment.show(supportFragmentManager, "")
                        }
                    }
                    is EventDetail.ShowDialog.Confirmed -> showEventEntry()
                    EventDetail.ShowDialog.Dismissed -> Unit
                }
                // Set after every kind of request, Dismissed included, so the check runs once per
                // screen and not once per dialog shown.
                enableDisplayDialog = false
            }
            .autoDispose()

        // Tapping the bar toggles the sheet: EXPANDED asks for HALF_EXPANDED, and HALF_EXPANDED or
        // COLLAPSED asks for EXPANDED. While the sheet is settling, or before any state is loaded,
        // the tap does nothing.
        findViewById<ImageView>(R.id.bar).setOnClickListener {
            when (eventDetailStore.viewState.orNull()?.backdropState) {
                EventDetailBackdropState.EXPANDED ->
                    saveBackdropStateUseCase.subscribe(EventDetailBackdropState.HALF_EXPANDED)
                EventDetailBackdropState.HALF_EXPANDED, EventDetailBackdropState.COLLAPSED ->
                    saveBackdropStateUseCase.subscribe(EventDetailBackdropState.EXPANDED)
                else -> Unit
            }
        }

        // Only the failures of the load use case reach this point.
        val loadErrors = loadEventDetailUseCase
            .toFlowable()
            .filterErrors()
            .toObservable()
        bindToLifecycle(this, loadErrors)
            .subscribe {
                // A missing event gets an alert whose tag makes onDialogClicked finish the screen.
                // The error is then marked silent. Other errors pass through unchanged.
                if (it.throwable is LoadEventDetailUseCase.EventNotFound) {
                    AlertDialogHelper.showTitleMessage(
                        supportFragmentManager,
                        null,
                        0,
                        R.string.on_air_event_detail_event_not_found,
                        DIALOG_EVENT_NOT_FOUND
                    )
                    it.silent = true
                }
            }
            .autoDispose()
    }

    /**
     * Each block maps the store's state to one slice and, in most cases, skips repeats, so an area
     * is rebound only when its own data changes. Every subscription is registered through
     * autoDispose and lives until onDestroy.
     */
    private fun bind() {
        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.url }
            .distinctUntilChanged()
            .subscribe { url ->
                findViewById<WebView>(R.id.web_view).loadUrl(url)
                // The menu is rebuilt whenever a new URL is loaded.
                invalidateOptionsMenu()
            }
            .autoDispose()

        // The toolbar title follows the title of the last page that finished loading, so it
        // changes when the user navigates inside the WebView.
        webViewClient
            .eventStream()
            .mapNotNull { (it as? WebViewEvents.WebViewEvent.PageFinishedEvent)?.webView?.title }
            .subscribe { title ->
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.title = title
            }
            .autoDispose()

        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.buttonArea }
            .distinctUntilChanged()
            .subscribe { bindButtonArea(it) }
            .autoDispose()

        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.infoViewState }
            .distinctUntilChanged()
            .subscribe { bindInfoViewState(it) }
            .autoDispose()

        // Both grids get the same list, and the preview keeps at most three items. Example: with
        // five participants, the preview shows items 0 to 2. configBackdrop runs again on every
        // change, because the half-expanded ratio depends on the preview's first row.
        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.participants }
            .distinctUntilChanged()
            .subscribe { items ->
                eventDetailAdapter.submitList(items)
                limitedEventDetailAdapter.submitList(items.take(3))
                configBackdrop()
            }
            .autoDispose()

        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.eventInfo }
            .distinctUntilChanged()
            .subscribe { bindEventInfo(it) }
            .autoDispose()

        // This block has no distinctUntilChanged, so it runs on every state emission. With a
        // title, the fixed title shows only in PART scope for an event that has not finished, and
        // the full-info title shows for any event that has not finished. Without a title, both are
        // hidden.
        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.infoViewState to it.participantTitle }
            .subscribe { (exportScope, participantTitleOption) ->
                val allInfoTitle = allInfoView.findViewById<TextView>(R.id.participant_title)
                when (participantTitleOption) {
                    is Some -> {
                        val label = participantTitleOption.value
                        fixedParticipantTitle.setVisibleOrGone(exportScope == ExportScope.PART && !label.isFinishedEvent)
                        allInfoTitle.setVisibleOrGone(!label.isFinishedEvent)
                        fixedParticipantTitle.text = label.buildLabel(this)
                        allInfoTitle.text = label.buildLabel(this)
                    }
                    NoneOption -> {
                        fixedParticipantTitle.visibility = View.GONE
                        allInfoTitle.visibility = View.GONE
                    }
                }
            }
            .autoDispose()

        // Maps the stored backdrop state to the sheet behavior. The three SETTLING states leave
        // the sheet as it is.
        eventDetailStore.stateFlow
            .filterSomeValues()
            .map { it.backdropState }
            .distinctUntilChanged()
            .subscribe { state ->
                val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.back_drop_content))
                when (state) {
                    EventDetailBackdropState.EXPANDED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    EventDetailBackdropState.COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    EventDetailBackdropState.HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    EventDetailBackdropState.SETTLING_EXPANDED -> Unit
                    EventDetailBackdropState.SETTLING_COLLAPSED -> Unit
                    EventDetailBackdropState.SETTLING_HALF_EXPANDED -> Unit
                }
            }
            .autoDispose()

        // startWithItem checks the WebView once before any page finishes, so both buttons start
        // out disabled. After that, they are checked again after each finished page.
        webViewClient
            .eventStream()
            .filter { it is WebViewEvents.WebViewEvent.PageFinishedEvent }
            .map { (it as WebViewEvents.WebViewEvent.PageFinishedEvent).webView }
            .startWithItem(findViewById<WebView>(R.id.web_view))
            .subscribe { webView ->
                findViewById<View>(R.id.back_button).isEnabled = webView.canGoBack()
                findViewById<View>(R.id.forward_button).isEnabled = webView.canGoForward()
            }
            .autoDispose()

        // This block does not filter out empty states: a None state maps to a None requirement,
        // and the banner binder then receives null.
        eventDetailStore.stateFlow
            .map { it.orNull()?.requirement.toOption() }
            .distinctUntilChanged()
            .subscribe {
                val banner = findViewById<View>(R.id.banner)
                fenraBexBannerBinder.bindCompanyInfo(
                    banner,
                    banner.findViewById<ImageView>(R.id.company_icon),
                    banner.findViewById<TextView>(R.id.headline),
                    banner.findViewById<TextView>(R.id.description),
                    it.orNull(),
                )
            }
            .autoDispose()
    }

    /**
     * Every call clears the frame and inflates a fresh layout for the given variant. Listeners and
     * styling set on earlier layouts are dropped with them.
     */
    private fun bindButtonArea(buttonArea: ButtonArea) {
        val buttonAreaRef = findViewById<FrameLayout>(R.id.button_area)
        buttonAreaRef.removeAllViews()
        when (buttonArea) {
            is ButtonArea.ActionAndShare -> {
                when (val actionButton = buttonArea.actionButton) {
                    is ActionButton.WatchNow -> {
                        val binder = watchNowEventDetailActionButtonBinder
                        buttonAreaRef.inflate(R.layout.event_detail_action_button_area_watch_now, true)
                        // The parent is asked to lay out again after the Watch Now layout is
                        // inflated into the frame.
                        buttonAreaRef.parent.requestLayout()
                        buttonAreaRef.findViewById<View>(R.id.watch_now_button).setOnClickListener {
                            binder.onWatchNowClicked()
                        }
                        val likeButton = buttonAreaRef.findViewById<MaterialButton>(R.id.like_button)
                        // A liked button gets a 1dp blue stroke, the "on" icon and a light blue
                        // fill, and a click on it unlikes. An unliked button has no stroke and a
                        // gray look, and a click on it likes. Either click passes the current
                        // actionButton to the binder.
                        if (actionButton.liked) {
                            likeButton.strokeWidth = likeButton.context.dpToPx(1)
                            likeButton.setStrokeColorResource(R.color.eight_blue)
                            likeButton.setIconResource(R.drawable.icon_good_on)
                            likeButton.setIconTintResource(R.color.eight_blue)
                            likeButton.setBackgroundColor(ContextCompat.getColor(likeButton.context, R.color.light_eight_blue))
                            likeButton.setOnClickListener { binder.onUnlikeClicked(actionButton) }
                        } else {
                            likeButton.strokeWidth = 0
                            likeButton.setIconResource(R.drawable.icon_good)
                            likeButton.setIconTintResource(R.color.very_dark_gray)
                            likeButton.setBackgroundColor(ContextCompat.getColor(likeButton.context, R.color.pale_gray))
                            likeButton.setOnClickListener { binder.onLikeClicked(actionButton) }
                        }
                    }
                    is ActionButton.LikeAndRemind -> {
                        val binder = likeAndRemindEventDetailActionButtonBinder
                        buttonAreaRef.inflate(R.layout.event_detail_action_button_area_like_and_remind, true)
                        val remindButton = buttonAreaRef.findViewById<MaterialButton>(R.id.remind_button)
                        // The remind button is bound by the shared reminder binder from the event
                        // id, the current reminder flag and the cancel checker.
                        binder.reminderButtonBinder.bindRemindButton(
                            remindButton,
                            actionButton.willRemind,
                            actionButton.onAirEventId,
                            actionButton.remindCancelChecker
                        )
                        val likeButton = buttonAreaRef.findViewById<MaterialButton>(R.id.like_button)
                        // Same styling as in the Watch Now branch, with the button text and text
                        // colour also switched between the liked and like strings.
                        if (actionButton.liked) {
                            likeButton.strokeWidth = likeButton.context.dpToPx(1)
                            likeButton.setStrokeColorResource(R.color.eight_blue)
                            likeButton.setIconResource(R.drawable.icon_good_on)
                            likeButton.setIconTintResource(R.color.eight_blue)
                            likeButton.setTextColor(ContextCompat.getColor(likeButton.context, R.color.eight_blue))
                            likeButton.setBackgroundColor(ContextCompat.getColor(likeButton.context, R.color.light_eight_blue))
                            likeButton.setText(R.string.on_air_event_detail_liked)
                            likeButton.setOnClickListener { binder.onUnlikeClicked(actionButton) }
                        } else {
                            likeButton.strokeWidth = 0
                            likeButton.setIconResource(R.drawable.icon_good)
                            likeButton.setIconTintResource(R.color.very_dark_gray)
                            likeButton.setText(R.string.on_air_event_detail_like)
                            likeButton.setTextColor(ContextCompat.getColor(likeButton.context, R.color.very_dark_gray))
                            likeButton.setBackgroundColor(ContextCompat.getColor(likeButton.context, R.color.pale_gray))
                            likeButton.setOnClickListener { binder.onLikeClicked(actionButton) }
                        }
                    }
                    is ActionButton.EventApplication -> {
                        val binder = eventApplicationActionButtonBinder
                        buttonAreaRef.inflate(R.layout.event_detail_action_button_area_event_application, true)
                        val remindButton = buttonAreaRef.findViewById<MaterialButton>(R.id.remind_button)
                        val applyButton = buttonAreaRef.findViewById<MaterialButton>(R.id.apply_button)
                        // Bound the same way as the remind button in the Like and Remind layout.
                        // The apply button forwards this actionButton to the binder.
                        binder.reminderButtonBinder.bindRemindButton(
                            remindButton,
                            actionButton.willRemind,
                            actionButton.onAirEventId,
                            actionButton.remindCancelChecker
                        )
                        applyButton.setOnClickListener { binder.onApplyClicked(actionButton) }
                    }
                }
            }
            // An event with no action gets only the ended layout, with no listeners.
            ButtonArea.NoAction -> {
                buttonAreaRef.inflate(R.layout.event_detail_action_button_area_event_end, true)
            }
        }
    }

    private fun bindEventInfo(eventInfo: EventDetail.EventInfo) {
        // The date line is built from the start day, the start time and the end time, all
        // formatted for this context.
        allInfoView.findViewById<TextView>(R.id.date).text =
            getString(
                R.string.on_air_event_detail_date,
                eventInfo.startAt.formatYearMonthDay(this),
                eventInfo.startAt.formatMessageTime(this),
                eventInfo.endAt.formatMessageTime(this),
            )
        allInfoView.findViewById<TextView>(R.id.title).text = eventInfo.title
        allInfoView.findViewById<TextView>(R.id.description).text = eventInfo.description
        // Each optional message is shown with its string resource when present and hidden with
        // GONE when absent, so no space is left for it.
        when (val hiddenParticipantsMessage = eventInfo.hiddenParticipantsMessage) {
            is Some -> {
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message).visibility = View.VISIBLE
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message)
                    .setText(hiddenParticipantsMessage.value.messageResId)
            }
            NoneOption -> {
                allInfoView.findViewById<TextView>(R.id.hidden_participants_message).visibility = View.GONE
            }
        }
        when (val participants = eventInfo.participatedEightUsersTitle) {
            is Some -> {
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title).visibility = View.VISIBLE
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title)
                    .setText(participants.value.titleResId)
            }
            NoneOption -> {
                allInfoView.findViewById<TextView>(R.id.participated_eight_users_title).visibility = View.GONE
            }
        }
        val eventInfoArea = allInfoView.findViewById<View>(R.id.event_info_area)
        // Reserves room above the list for the event info header.
        eventInfoArea.doOnGlobalLayout {
            // Example: if the header measures 300px, the list gets 300px of top padding and is
            // scrolled back by 300px, so its first row starts just below the header.
            allInfoView.findViewById<RecyclerView>(R.id.list).setPadding(0, height, 0, 0)
            allInfoView.findViewById<RecyclerView>(R.id.list).scrollBy(0, -height)
        }
    }

    /**
     * The two info views cross-fade over 300ms inside detail_area. The view being hidden becomes
     * INVISIBLE rather than GONE, so it keeps its laid-out size, which configBackdrop measures.
     */
    private fun bindInfoViewState(exportScope: ExportScope) {
        val transitionSet = TransitionSet()
        val fadeIn = Fade(Fade.IN)
        fadeIn.duration = 300L
        transitionSet.addTransition(fadeIn)
        val fadeOut = Fade(Fade.OUT)
        fadeOut.duration = 300L
        transitionSet.addTransition(fadeOut)
        TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(R.id.detail_area), transitionSet)
        when (exportScope) {
            ExportScope.PART -> {
                fixedParticipantTitle.visibility = View.VISIBLE
                allInfoView.visibility = View.INVISIBLE
                partInfoView.visibility = View.VISIBLE
            }
            ExportScope.ALL -> {
                fixedParticipantTitle.visibility = View.GONE
                allInfoView.visibility = View.VISIBLE
                partInfoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Puts the adapter in a three-column grid and adds spacing around each item.
     */
    private fun configRecyclerView(recyclerView: RecyclerView, adapter: EventDetailAdapter, topMarginDp: Int) {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The first and last columns get mirrored horizontal insets.
                val params = view.layoutParams as? GridLayoutManager.LayoutParams
                val gridLayoutManager = parent.layoutManager as? GridLayoutManager
                // Without grid layout params or a GridLayoutManager, the defaults give index 0,
                // size 1 and count 1, so the item is treated as the first column.
                val spanIndex = params?.run { spanIndex } ?: 0
                val spanSize = params?.run { spanSize } ?: 1
                val spanCount = gridLayoutManager?.run { spanCount } ?: 1
                val isFirst = spanIndex == 0
                val isLast = spanIndex + spanSize == spanCount
                val context = this@EventDetailActivity
                // The first column is checked before the last. Example with three columns of size
                // 1: index 0 gets 2dp on the left and 18dp on the right, index 2 (2 + 1 == 3) gets
                // 18dp and 2dp, and index 1 gets 10dp on each side. Every item gets the
                // topMarginDp inset on top and nothing below.
                when {
                    isFirst -> {
                        outRect.set(
                            context.dpToPx(2),
                            context.dpToPx(topMarginDp),
                            context.dpToPx(18),
                            context.dpToPx(0)
                        )
                    }
                    isLast -> {
                        outRect.set(
                            context.dpToPx(18),
                            context.dpToPx(topMarginDp),
                            context.dpToPx(2),
                            context.dpToPx(0)
                        )
                    }
                    else -> {
                        outRect.set(
                            context.dpToPx(10),
                            context.dpToPx(topMarginDp),
                            context.dpToPx(10),
                            context.dpToPx(0)
                        )
                    }
                }
            }
        })
        recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * Sizes the backdrop once the preview's first item has been laid out. If the preview has no
     * item at position 0 yet, the pass returns early and sets nothing.
     */
    private fun configBackdrop() {
        val limit3List = partInfoView.findViewById<RecyclerView>(R.id.limit_3_list)
        // The preview list is disabled, so it only displays items.
        limit3List.isEnabled = false
        val bottomSheetLayout = findViewById<ConstraintLayout>(R.id.back_drop_content)
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)
        limit3List.doOnGlobalLayout {
            val child = limit3List.findViewHolderForAdapterPosition(0)?.itemView ?: return@doOnGlobalLayout
            child.whenLaidOut {
                val view = this
                val sheetRect = Rect()
                bottomSheetLayout.getGlobalVisibleRect(sheetRect)
                val childRect = Rect()
                view.getGlobalVisibleRect(childRect)
                // Half-expanded height reaches just past the first row of the list.
                val distanceToCelBottom = childRect.top - sheetRect.top + view.height
                // Example: if the sheet's top is at 800px, the first cell's top at 850px and the
                // cell is 200px tall, the distance is 250px. Adding 16dp (48px at 3x density)
                // gives 298px, and in a 2000px CoordinatorLayout that makes a ratio of 0.149.
                val distanceOfItemFromTop = dpToPx(16) + distanceToCelBottom
                val percent = distanceOfItemFromTop.toFloat() / this@EventDetailActivity.findViewById<CoordinatorLayout>(R.id.detail_main).height
                // BottomSheetBehavior accepts a ratio only strictly between 0 and 1.
                behavior.halfExpandedRatio = percent
                // The collapsed sheet shows just the bar. The WebView gets the same bottom margin,
                // so the collapsed sheet does not cover the page.
                behavior.peekHeight = this@EventDetailActivity.findViewById<ImageView>(R.id.bar).height
                configWebViewBottomMargin(this@EventDetailActivity.findViewById<ImageView>(R.id.bar).height)
                eventDetailBottomSheetCallback.lastOffset = percent

                // For every view type except ShowParticipants, the half-expanded state is
                // requested. ShowParticipants keeps the state it already has.
                if (viewType != EventDetailViewType.ShowParticipants) {
                    saveBackdropStateUseCase.subscribe(EventDetailBackdropState.HALF_EXPANDED)
                }

                // The callback is added after lastOffset has been seeded with the new ratio.
                behavior.addBottomSheetCallback(eventDetailBottomSheetCallback)
            }
        }
    }

    /**
     * The WebView must sit in a ConstraintLayout, because its layout params are cast to that type.
     * Assigning them back makes the new margin take effect.
     */
    private fun configWebViewBottomMargin(margin: Int) {
        val webView = findViewById<WebView>(R.id.web_view)
        val params = webView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        webView.layoutParams = params
    }

    /**
     * Two logs are sent. The first goes out at once with the event id. The second waits for the
     * first loaded state, because the sponsored flag comes from the event info.
     */
    private fun sendActionLogs() {
        actionLogger.logActionProperty(
            ActionId(990001000),
            json(
                mapOf("event_id" to onAirEventId.value)
            )
        )
        eventDetailStore
            .stateFlow
            .filterSomeValues()
            .firstOrError()
            .subscribe { eventDetail ->
                val properties = mapOf(
                    "event_id" to onAirEventId.value.toString(),
                    "source" to inflow.label,
                    "sponsored" to if (eventDetail.eventInfo.isSponsored) 1 else 0
                ).filterValues { it != null }
                actionLogger.logWithMap(ActionId(5003000004L), properties)
            }
            .autoDispose()
    }

    /**
     * A screen opened from a notification hands back to the main screen on the CytaTia tab.
     * The Up button also goes through here.
     */
    override fun finish() {
        // The not-found dialog also ends the screen through finish(), so it leads to the same
        // redirect.
        if (notificationKind != NotificationType.NONE) {
            startActivity(
                activityIntentResolver.qrScanFeature.createIntent(
                    MainTab.CytaTia()
                )
            )
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered through autoDispose, including the bind()
        // streams, which do not use bindToLifecycle.
        dispose()
    }

    /**
     * Logs the tap, then opens the person screen built by paymentFeature.newPersonIntent.
     */
    override fun openPersonDetail(personId: PersonId, personKind: UserRelation) {
        actionLogger.logIndex(990001001)
        startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                personId,
                personKind
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The event is loaded again on every resume, so coming back from another screen refreshes
        // it. The streams subscribed in onCreate receive the results.
        loadEventDetailUseCase.subscribe(onAirEventId)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Routes dialog clicks by the fragment tag they were shown with.
     */
    override fun onDialogClicked(callerFragmentTag: String?, args: Bundle?, itemIndex: Int, isChecked: Boolean) {
        when (callerFragmentTag) {
            DIALOG_KEY_SHARE_URL -> {
                when (itemIndex) {
                    DIALOG_ITEM_INDEX_SHARE_ON_FEED -> {
                        actionLogger.logIndex(990001005)
                        // Sharing to the feed needs a loaded state. Without one, the tap is logged
                        // and nothing else happens.
                        val onAirEventId = this.eventDetailStore.viewState.orNull()?.onAirEventId
                            ?: return
                        startActivity(
                            Intent(this, CreateEventSharePostActivity::class.java)
                                .putExtra("EXTRA_KEY_TARGET", Target.NewCreate(onAirEventId))
                        )
                    }
                    DIALOG_ITEM_INDEX_SHARE_ON_EXTERNAL_APP -> {
                        actionLogger.logIndex(990001006)
                        // Offers the event's share URL as plain text through a system chooser.
                        // Nothing opens if no share URL is loaded.
                        val url = this.eventDetailStore.viewState.orNull()?.eventDetailExportButton?.shareUrl
                            ?: return
                        startActivity(
                            ShareCompat.IntentBuilder.from(this)
                                .setType("text/plain")
                                .setText(url)
                                .createChooserIntent()
                        )
                    }
                    DIALOG_ITEM_INDEX_OPEN_BROWSER -> {
                        // Opens the URL the WebView is showing now, which can differ from the
                        // event URL after the user navigates inside it.
                        findViewById<WebView>(R.id.web_view).url?.let {
                            UrlOpener.open(this, it)
                        }
                    }
                }
            }
            DIALOG_EVENT_NOT_FOUND -> finish()
        }
    }

    /**
     * Cancelling either dialog does nothing, so a cancelled not-found alert leaves the screen
     * open.
     */
    override fun onDialogCancelled(callerFragmentTag: String?, args: Bundle?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ENABLE_DISPLAY_DIALOG, enableDisplayDialog)
    }

    /**
     * Reached from the Confirmed dialog request and also as an entry action callback. Only an
     * authorized user gets the entry dialog, with the event id under KEY_EVENT_ID. Anyone else
     * gets the unauthorized alert.
     */
    override fun showEventEntry() {
        if (userStatusStore.value.firstMyCardEntryStatus.isAuthorized()) {
            val fragment = EventEntryDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_EVENT_ID", this.onAirEventId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "")
        } else {
            AlertDialogHelper.showUnauthorized(supportFragmentManager, null, "")
        }
    }

    /**
     * A cancelable reminder shows nothing. The two blocked cases each show their own message.
     */
    override fun showRemoveRemindProhibitedDialog(result: EventReminderCancelChecker.CancelStatus) {
        when (result) {
            EventReminderCancelChecker.CancelStatus.CANCELABLE -> Unit
            EventReminderCancelChecker.CancelStatus.NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER -> AlertDialogHelper.showMessage(
                supportFragmentManager,
                R.string.on_air_event_unregister_error_owner_or_speaker,
                ""
            )
            EventReminderCancelChecker.CancelStatus.NOT_CANCELABLE_EVENT_STARTED -> AlertDialogHelper.showMessage(
                supportFragmentManager,
                R.string.on_air_event_unregister_error_participating,
                ""
            )
        }
    }
}
