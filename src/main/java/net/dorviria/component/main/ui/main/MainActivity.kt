/*
 * Runs the app's main screen: a bottom navigation bar drives a non-swipeable view pager of tabs,
 * and MainActivityBinder supplies the stores, pager adapter and listeners that the views are bound
 * to. onCreate wires the toolbar, the tab badges and the camera and profile icons to binder
 * stores, picks the starting tab from the intent, and subscribes to status streams (exchange
 * status, virtual card events, user status, tooltip state, tab change requests) that start
 * activities, show dialogs or swap fragments. Subscriptions are collected in autoDisposeDelegate;
 * the ad-loading subscription is tagged "pause", so it is re-created in each onResume and disposed
 * in each onPause. Every onResume also checks push token registration and the application flag,
 * and shows at most one pending dialog. The first-run tutorial walks Camera, Contacts and MyPage
 * through openNext, then hands control to the tab change store.
 */
package net.dorviria.component.main.ui.main

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId

import dagger.android.support.DaggerAppCompatActivity

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.base.bindTo
import net.dorviria.base.observeOnMain
import net.dorviria.base.requireNotNull
import net.dorviria.base.ui.dispose.AutoDisposeDelegate
import net.dorviria.base.ui.dispose.AutoDisposeParent
import net.dorviria.career.dialog.JobChangeIntentionUpdateDialogFragmentFactory
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.common.ui.views.NonSwipeableViewPager
import net.dorviria.component.main.domain.main.tutorial.TutorialInfo
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment
import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment
import net.dorviria.component.main.ui.main.dialog.EmphasisDialogFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment
import net.dorviria.core.domain.usecase.ReloadPremiumPromotionUseCase
import net.dorviria.core.domain.usecase.ads.LoadAdsUseCase
import net.dorviria.core.domain.usecase.exchange.ResetElvaRenStatusUseCase
import net.dorviria.core.domain.usecase.launch.PostSmartDeviceUseCase
import net.dorviria.core.domain.usecase.launch.SendAppLaunchUseCase
import net.dorviria.core.domain.usecase.tutorial.FinishFirstHomeTutorialUseCase
import net.dorviria.core.navigation.ActivityIntentResolver
import net.dorviria.core.ui.dialog.showAlertDialog
import net.dorviria.core.ui.dialog.showMessageDialog
import net.dorviria.core.ui.dialog.showSimpleDialog
import net.dorviria.data.preference.SharedPreferences
import net.dorviria.domain.analytics.AnalyticsEvent
import net.dorviria.domain.application.ApplicationFlagRepository
import net.dorviria.domain.career.IsNeedWelriNorNaviDialogDisplayStore
import net.dorviria.domain.emphasis.EmphasisType
import net.dorviria.domain.exchangeStatus.ElvaRenStatusStore
import net.dorviria.domain.firebase.FirebaseMessageKind
import net.dorviria.domain.home.EightTutorialState
import net.dorviria.domain.home.EightTutorialStateStore
import net.dorviria.domain.home.HomeTabState
import net.dorviria.domain.home.JobChangeIntentionDialogState
import net.dorviria.domain.home.JobChangeIntentionDialogStateRepository
import net.dorviria.domain.home.ElvaRenTooltipState
import net.dorviria.domain.home.ElvaRenTooltipStateStore
import net.dorviria.domain.home.TabId
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.elvaRen.ElvaRenStatus
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived.ReceivedInfo
import net.dorviria.domain.session.CurrentSessionStore
import net.dorviria.domain.user.UserStatusStore
import net.dorviria.domain.virtualCard.WelrerioVirtualCytaTiaEvent
import net.dorviria.domain.virtualCard.WelrerioVirtualCytaTiaEventRepository
import net.dorviria.feature.home.domain.usecase.contact.SetForcedContactDisplayModeUseCase
import usecase.HomeRefreshUseCase
import net.dorviria.feature.home.navigation.tab.HomeTabChangeStore
import net.dorviria.feature.home.navigation.tab.HomeTabChangeUseCase
import net.dorviria.feature.home.presentation.main.WelriNorPageListener
import net.dorviria.feature.home.presentation.main.ContactsTabPageListener
import net.dorviria.feature.home.presentation.main.HomeTabPageListener
import net.dorviria.feature.home.presentation.main.MainActivityBinder
import net.dorviria.feature.home.presentation.main.MyPageTabPageListener
import net.dorviria.feature.home.presentation.main.NavigationItemReselectedListener
import net.dorviria.feature.home.presentation.main.NavigationItemSelectedListener
import net.dorviria.platform.FeatureFlags
import net.dorviria.platform.lifecycle.Disposer
import net.dorviria.platform.logging.ActionLogger
import net.dorviria.platform.survey.QualtricsUtil
import net.dorviria.support.extension.inflate
import net.dorviria.support.extension.logEvent
import net.dorviria.support.extension.setVisibleOrGone
import net.dorviria.support.extension.toValueHolder
import net.dorviria.value.ValueHolder

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class MainActivity : DaggerAppCompatActivity(),
    MainActivityBinder.Listener,
    AutoDisposeParent,
    Disposer,
    WelriNorDescriptionDialogFragment.OpenWelriNorListener,
    EightTutorialFragment.Listener,
    EightTutorialDialogFragment.Listener {

    /**
     * Holds every Disposable and child AutoDisposeParent registered through the methods at the
     * bottom of the class; onDestroy and onPause reach it through dispose() and dispose("pause").
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()
    /**
     * Seeded in onCreate from saved state or from preferences, written out in onSaveInstanceState,
     * and cleared when the unread scout emphasis dialog is shown, so that dialog appears once even
     * across recreation.
     */
    private var isNeedToDisplayUnReadScoutDialog = false
    /**
     * Read from the launching intent on first access and never refreshed; onNewIntent reads the
     * new intent's INITIAL_VIEW itself instead of changing this value.
     */
    val initialViewKind: MainActivityInitialViewKind by lazy { getInitialViewKind(intent) }
    /**
     * The cast is to a non-null type, so reading this property requires the
     * EXTRA_KEY_NOTIFICATION_KIND extra to be present; otherwise the cast throws.
     */
    internal val notificationKind: FirebaseMessageKind by lazy {
        intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_KIND) as FirebaseMessageKind
    }
    /**
     * A present Long extra is wrapped in AnalyticsEvent; when the extra is absent, null is passed
     * on to toValueHolder.
     */
    internal val notificationActionId: ValueHolder<AnalyticsEvent> by lazy {
        (intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let { AnalyticsEvent(it) }.toValueHolder()
    }
    /**
     * DaggerAppCompatActivity injects these fields inside its own onCreate, so none of them may be
     * touched before super.onCreate has run.
     */
    @Inject lateinit var qualtricsUtil: QualtricsUtil
    @Inject lateinit var userStatusStore: UserStatusStore
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var eightTutorialStateStore: EightTutorialStateStore
    @Inject lateinit var isNeedWelriNorNaviDialogDisplayStore: IsNeedWelriNorNaviDialogDisplayStore
    @Inject lateinit var setForcedContactDisplayModeUseCase: SetForcedContactDisplayModeUseCase
    @Inject lateinit var jobChangeIntentionDialogStateRepository: JobChangeIntentionDialogStateRepository
    @Inject lateinit var jobChangeIntentionUpdateDialogFragmentFactory: JobChangeIntentionUpdateDialogFragmentFactory
    @Inject lateinit var elvaRenTooltipStateStore: ElvaRenTooltipStateStore

    /**
     * Supplies the navigation binding, pager adapter, search toolbar binder and stores used in
     * onCreate; it is registered as a child of autoDisposeDelegate near the end of onCreate.
     */
    @Inject lateinit var mainActivityBinder: MainActivityBinder
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var welrerioVirtualCytaTiaEventRepository: WelrerioVirtualCytaTiaEventRepository
    @Inject lateinit var elvaRenStatusStore: ElvaRenStatusStore
    @Inject lateinit var homeTabChangeStore: HomeTabChangeStore

    @Inject lateinit var sendAppLaunchUseCase: SendAppLaunchUseCase
    @Inject lateinit var reloadPremiumPromotionUseCase: ReloadPremiumPromotionUseCase
    @Inject lateinit var homeRefreshUseCase: HomeRefreshUseCase
    @Inject lateinit var finishFirstHomeTutorialUseCase: FinishFirstHomeTutorialUseCase
    @Inject lateinit var postSmartDeviceUseCase: PostSmartDeviceUseCase
    @Inject lateinit var loadAdsUseCase: LoadAdsUseCase
    @Inject lateinit var resetElvaRenStatusUseCase: ResetElvaRenStatusUseCase
    @Inject lateinit var homeTabChangeUseCase: HomeTabChangeUseCase

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var applicationFlagRepository: ApplicationFlagRepository
    @Inject lateinit var feature: FeatureFlags

    @Inject lateinit var currentSessionStore: CurrentSessionStore
    @Inject lateinit var homeTabState: HomeTabState

    /**
     * Order matters here: the layout must be set before any findViewById, and the binder must
     * receive the navigation view before selectTab is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // Only non-None exchange statuses get through; each one is turned into a screen or a
        // dialog on the UI.
        autoDispose(
            elvaRenStatusStore.updates()
                .filter { it !is ElvaRenStatus.None }
                .bindTo(this)
                .s()
                .subscribe { status ->
                    when (status) {
                        is ElvaRenStatus.Success -> {
                            // The Success status itself goes into the intent builder, so the
                            // completed screen receives its data.
                            startActivity(activityIntentResolver.main().exchangeCompletedIntent(status))
                        }
                        is ElvaRenStatus.Error -> {
                            showGardaTecErrorDialog(status)
                        }
                        else -> Unit
                    }
                    // Runs after every status that passes the filter, whichever branch of the when
                    // ran, including ones that fall to else.
                    resetElvaRenStatusUseCase.execute()
                }
        )

        // Virtual card events are delivered through observeOnMain before they start activities or
        // show dialogs.
        autoDispose(
            welrerioVirtualCytaTiaEventRepository.events()
                .observeOnMain()
                .bindTo(this)
                .s()
                .subscribe { welrerioVirtualCytaTiaEvent: WelrerioVirtualCytaTiaEvent ->
                    when (welrerioVirtualCytaTiaEvent) {
                        is WelrerioVirtualCytaTiaEvent.Received -> {
                            // Created time and person id are packed into a single ReceivedInfo
                            // extra for the received screen.
                            val receivedInfo = ReceivedInfo(
                                welrerioVirtualCytaTiaEvent.created,
                                welrerioVirtualCytaTiaEvent.personId
                            )
                            val intent = Intent(this, WelrerioVirtualCardReceivedActivity::class.java)
                            // The extra key is a plain literal, so the receiving activity has to
                            // read exactly this string.
                            intent.putExtra("ARGUMENT_KEY_RECEIVED_INFO", receivedInfo)
                            startActivity(intent)
                        }
                        is WelrerioVirtualCytaTiaEvent.ReceivedAndReturned -> {
                            // Unlike the Received case, this screen gets created, personId and
                            // personKind as three separate literal-keyed extras.
                            val intent = Intent(this, WelrerioVirtualCardReceivedAndReturnedActivity::class.java)
                            intent.putExtra("RECEIVE_KEY_WELRERIO_VIRTUAL_CARD", welrerioVirtualCytaTiaEvent.created)
                            intent.putExtra("RECEIVE_KEY_PERSON_ID", welrerioVirtualCytaTiaEvent.personId)
                            intent.putExtra("RECEIVE_KEY_PERSON_KIND", welrerioVirtualCytaTiaEvent.personKind)
                            startActivity(intent)
                        }
                        is WelrerioVirtualCytaTiaEvent.ReceiveError -> {
                            // Shows the event's own error message under a fixed title, tagged so
                            // the fragment manager can find the dialog.
                            AlertDialogFragment.Builder().apply {
                                title = R.string.common_connection_error_title
                                message = welrerioVirtualCytaTiaEvent.errorMessage
                                positiveButton = R.string.common_action_ok
                            }
                                .build()
                                .show(supportFragmentManager, DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR)
                        }
                        else -> Unit
                    }
                }
        )

        // Root content view; the lookups below go through it, and the tutorial and tooltip
        // fragments later replace into this same container.
        val fetchContentView = findViewById<View>(android.R.id.content)
        // Copying the lazy property into a local forces the intent read once, before any of the
        // checks below.
        val initialViewKind = this.initialViewKind

        // bottom navigation
        val navigation = fetchContentView.findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
            inflateMenu(R.menu.main_navigation)
        }
        // Must be assigned before the selectTab calls further down, which are handed the
        // navigation.
        mainActivityBinder.bottomNavigationView = navigation

        // view pager
        val viewPager = fetchContentView.findViewById<NonSwipeableViewPager>(R.id.view_pager)

        // search tool bar
        val searchToolBar = fetchContentView.findViewById<View>(R.id.search_tool_bar)

        // tool bar
        val toolBar = fetchContentView.findViewById<Toolbar>(R.id.tool_bar)
        // The toolbar title follows the person name store; the disposable is owned by the binder,
        // and errors go to RxJava's missing-error handler.
        mainActivityBinder.addDisposable(
            mainActivityBinder.personNameStore.updates()
                .subscribe({ toolBar.title = it }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // initialize tabs
        val tabLabels = ArrayList<TextView>()
        // For each home tab item, collects the large and small label TextViews inside its
        // navigation item view so both can be sized.
        MainPagerAdapter.TabItem.homeTabItems.forEach { tabItem ->
            navigation.findViewById<View>(tabItem.itemId).run {
                tabLabels += listOf(
                    findViewById<TextView>(R.id.largeLabel),
                    findViewById<TextView>(R.id.smallLabel)
                )
            }
        }
        tabLabels.forEach {
            // Uniform autosize from 4sp to 12sp in 1sp steps, so a long tab label shrinks until it
            // fits instead of being cut.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it,
                4,
                12,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        // initialize camera tab
        navigation.findViewById<BottomNavigationItemView>(R.id.bottomtab_camera).run {
            // Attaches the camera badge layout to the camera item; clipChildren is turned off so
            // the count label can draw past the item's bounds.
            inflate(R.layout.activity_main_bottom_navigation_item_camera, true)
            clipChildren = false
            val storedPhotoCount = findViewById<TextView>(R.id.stored_photo_count_label)

            // Every update is mapped to the store's current size, and startWithItem fills the
            // label at once; distinctUntilChanged skips repeats. Example: size 3, an update that
            // leaves 3 changes nothing, and a later size of 4 sets "4".
            mainActivityBinder.addDisposable(
                mainActivityBinder.sequentialScannedCardsStore.updates()
                    .map { mainActivityBinder.sequentialScannedCardsStore.size }
                    .startWithItem(mainActivityBinder.sequentialScannedCardsStore.size)
                    .distinctUntilChanged()
                    .subscribe({ count -> storedPhotoCount.text = count.toString() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
        }

        // initialize badge
        mainActivityBinder.addDisposable(
            mainActivityBinder.homeBadgeStore.updates()
                .subscribe({ homeBadge ->
                    navigation.getOrCreateBadge(R.id.bottomtab_home).setVisible(homeBadge.hasNewFeedPost)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // set on selected listener
        navigation.setOnNavigationItemSelectedListener(NavigationItemSelectedListener(mainActivityBinder, viewPager))

        // set on reselected listener
        navigation.setOnNavigationItemReselectedListener(NavigationItemReselectedListener(mainActivityBinder))

        // initialize view pager
        viewPager.apply {
            // A page limit equal to the tab item count keeps all pages alive when switching tabs,
            // so none is rebuilt.
            offscreenPageLimit = MainPagerAdapter.TabItem.homeTabItems.size
            // The adapter comes from the binder; the navigation listeners set just above move the
            // pager through that same binder.
            adapter = mainActivityBinder.pagerAdapter
        }

        // initialize search tool bar
        val searchToolbarBinder = mainActivityBinder.searchToolbarBinder
        // Views inside the search toolbar; their clicks are forwarded to
        // searchToolbarBinder.listener, and two badges follow stores.
        val chatIconBadge = searchToolBar.findViewById<View>(R.id.chat_icon_badge)
        val chatIcon = searchToolBar.findViewById<ImageView>(R.id.chat_icon)
        val newsIconBadge = searchToolBar.findViewById<View>(R.id.news_icon_badge)
        val newsIcon = searchToolBar.findViewById<ImageView>(R.id.news_icon)
        val tagButton = searchToolBar.findViewById<View>(R.id.tag_button)
        val searchArea = searchToolBar.findViewById<TextView>(R.id.search_area)
        chatIcon.setOnClickListener { searchToolbarBinder.listener.openMessage() }
        // The chat badge is shown only for a positive unread count: 0 sets it gone, 2 makes it
        // visible.
        searchToolbarBinder.disposables.b(
            searchToolbarBinder.unreadMessageCountStore.updates()
                .subscribe({ chatIconBadge.setVisibleOrGone(it > 0) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        newsIcon.setOnClickListener { searchToolbarBinder.listener.openNews() }
        // The news badge follows hasNewNotification from the search toolbar binder's home badge
        // store.
        searchToolbarBinder.disposables.b(
            searchToolbarBinder.homeBadgeStore.updates()
                .subscribe({ newsIconBadge.setVisibleOrGone(it.hasNewNotification) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        searchArea.setOnClickListener { searchToolbarBinder.listener.openSearch() }
        tagButton.setOnClickListener { searchToolbarBinder.listener.openEditLabel() }

        // set page change listener
        val homeTabPageListener = HomeTabPageListener(searchToolBar, toolBar)
        val contactsTabPageListener = ContactsTabPageListener(searchToolBar, toolBar)
        val welriNorPageListener = WelriNorPageListener(searchToolBar, toolBar)
        val myPageTabPageListener = MyPageTabPageListener(searchToolBar, toolBar)
        viewPager.addOnPageChangeListener(
            MainPageChangeListener(
                mainActivityBinder,
                homeTabPageListener,
                contactsTabPageListener,
                welriNorPageListener,
                myPageTabPageListener
            )
        )
        // Moves the navigation and pager to the tab that initialViewKind asks for.
        mainActivityBinder.selectTab(navigation, initialViewKind)

        // The my page item gets a circular profile image, and the bitmap is replaced each time the
        // profile icon store updates.
        navigation.findViewById<BottomNavigationItemView>(R.id.bottomtab_my_page).let {
            it.inflate(R.layout.navigation_icon_my_page, true)
            val imageView = it.findViewById<CircleImageView>(R.id.my_profile_icon)

            mainActivityBinder.addDisposable(
                mainActivityBinder.myProfileIconStore.updates()
                    .subscribe({ bitmap -> imageView.setImageBitmap(bitmap) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
        }

        // check tab selection state
        when {
            // If selectTab left the navigation on the tab matching initialViewKind, that tab's
            // listener runs onPageSelected directly; any other result, such as a Contacts kind
            // with the home tab selected, calls selectTab again. Career is matched by type, the
            // others by equality.
            navigation.selectedItemId == R.id.bottomtab_home && initialViewKind == MainActivityInitialViewKind.Home -> {
                homeTabPageListener.onPageSelected()
            }
            navigation.selectedItemId == R.id.bottomtab_contact && initialViewKind == MainActivityInitialViewKind.Contacts -> {
                contactsTabPageListener.onPageSelected()
            }
            navigation.selectedItemId == R.id.bottomtab_career && initialViewKind is MainActivityInitialViewKind.Career -> {
                welriNorPageListener.onPageSelected()
            }
            navigation.selectedItemId == R.id.bottomtab_my_page && initialViewKind == MainActivityInitialViewKind.MyPage -> {
                myPageTabPageListener.onPageSelected()
            }
            else -> {
                mainActivityBinder.selectTab(navigation, initialViewKind)
            }
        }

        // The binder is itself an AutoDisposeParent and is registered as a child of
        // autoDisposeDelegate.
        addChild(mainActivityBinder)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        // Only on a fresh start: refreshes are skipped on recreation, and shouldReset is true
        // unless the feature flags report limited mode.
        if (savedInstanceState == null) {
            val isHomeTabInForeground = !feature.isLimitedMode()
            homeRefreshUseCase(shouldReset = isHomeTabInForeground)
            reloadPremiumPromotionUseCase(shouldReset = isHomeTabInForeground)
            // evaluate is called with this activity only inside prepare's callback, after
            // preparation finishes.
            qualtricsUtil.prepare {
                qualtricsUtil.evaluate(this)
            }
        }
        // Unlike the refreshes above, the launch report runs on every onCreate, recreation
        // included.
        sendAppLaunchUseCase(shouldReset = !feature.isLimitedMode())

        // Starts the initial screen only when needsInitialScreen turns true. Example: false, true,
        // true, false, true becomes false, true, false, true after distinctUntilChanged, and the
        // filter leaves two launches.
        autoDispose(
            userStatusStore.updates()
                .map { it.needsInitialScreen }
                .distinctUntilChanged()
                .filter { it }
                .subscribe(
                    { startActivity(activityIntentResolver.main().initialIntent()) },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )

        // Saved state wins over preferences, so a dialog already shown before recreation is not
        // queued again.
        isNeedToDisplayUnReadScoutDialog = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(RECEIVE_KAY_IS_NEED_DISPLAY_UN_READ_SCOUT_DIALOG)
        } else {
            sharedPreferences.shouldShowUnreadScoutEmphasisDialog
        }

        // Wait states are dropped; only Show adds the tooltip, and every other state is ignored.
        autoDispose(
            elvaRenTooltipStateStore.updates()
                .filter { it != ElvaRenTooltipState.Wait }
                .bindTo(this).s()
                .subscribe { tooltipState: ElvaRenTooltipState ->
                    when (tooltipState) {
                        is ElvaRenTooltipState.Show -> {
                            // Logs the action before building the fragment that carries Show's
                            // displayType.
                            actionLogger.logAction(999002010)
                            val transaction = supportFragmentManager.beginTransaction()
                            val fragment = ElvaRenTooltipFragment()
                            fragment.arguments = Bundle().apply {
                                putSerializable("KEY_ARGUMENT_DISPLAY_TYPE", tooltipState.displayType)
                            }
                            // Replaces whatever is in the content container; nothing is added to
                            // the back stack.
                            transaction
                                .replace(android.R.id.content, fragment)
                                .commit()
                        }
                        else -> Unit
                    }
                }
        )

        // Tab change requests from elsewhere, such as onOpenWelriNorClick and finishTutorial,
        // reach the bottom navigation through here.
        autoDispose(
            homeTabChangeStore.source.relay.hide()
                .observeOnMain()
                .subscribe({
                    // The navigation is looked up when the request arrives, and the when covers
                    // all four TabId values.
                    val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)
                    when (it) {
                        // Each tab id is mapped to its bottom navigation menu item id, and the
                        // result is compared with the current selection.
                        TabId.HOME -> R.id.bottomtab_home
                        TabId.CONTACTS -> R.id.bottomtab_contact
                        TabId.CAREER -> R.id.bottomtab_career
                        TabId.MY_PAGE -> R.id.bottomtab_my_page
                    }.let { newId ->
                        if (bottomNav.selectedItemId != newId) bottomNav.selectedItemId = newId
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    override fun onNewIntent(intent: Intent) {
        // Unlike getInitialViewKind, there is no fallback here: requireNotNull demands
        // INITIAL_VIEW in every new intent. The tab is selected before super.onNewIntent runs.
        val initialViewKind = intent.getParcelableExtra<MainActivityInitialViewKind>(INITIAL_VIEW).requireNotNull()
        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        mainActivityBinder.selectTab(navigation, initialViewKind)
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes everything held by autoDisposeDelegate by passing a null tag, then releases
        // qualtricsUtil.
        dispose()
        qualtricsUtil.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Passes the same tag that onResume gives the ad-loading subscription, so each resume can
        // subscribe again.
        dispose("pause")
    }

    override fun onResume() {
        super.onResume()

        // Registers the push token when the preference asks for it or the stored notification
        // version differs from the resource. Example: stored 2 and resource 3 posts the token
        // along with 3.
        if (sharedPreferences.shouldRegisterFcmToken ||
            sharedPreferences.registeredFcmNotificationVersion != resources.getInteger(R.integer.fcm_notification_version)
        ) {
            postSmartDeviceUseCase(
                FirebaseInstanceId.getInstance().token,
                resources.getInteger(R.integer.fcm_notification_version)
            )
        }
        // When the application flag is set, the flagged screen is started; the rest of onResume
        // still runs.
        if (applicationFlagRepository.isFlagSet()) {
            startActivity(activityIntentResolver.application().flaggedIntent())
        }

        // Checked on every resume, so a dialog can also appear when coming back from another
        // screen.
        showDialogIfNeeded()

        // startWithItem(Unit) loads ads once straight away, then again on each session update
        // until onPause disposes the "pause" tag.
        autoDispose(
            currentSessionStore.updates()
                .map { Unit }
                .startWithItem(Unit)
                .subscribe(
                    { loadAdsUseCase.execute() },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                ),
            "pause"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the unread scout flag across recreation; onCreate reads it back under this key.
        outState.putBoolean(RECEIVE_KAY_IS_NEED_DISPLAY_UN_READ_SCOUT_DIALOG, isNeedToDisplayUnReadScoutDialog)
    }

    /**
     * Starts the tutorial at the camera step, passing the camera tab's bounds measured against the
     * content view.
     */
    override fun onFirstTutorialDialogOkClick() {
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                EightTutorialFragment.newInstance(TutorialInfo.Camera(getTabPosition(R.id.bottomtab_camera)))
            )
            .commit()
    }

    override fun onOpenWelriNorClick() {
        homeTabChangeUseCase.changeTab(TabId.CAREER)
    }

    /**
     * Moves the tutorial forward one step: Camera leads to Contacts, Contacts to MyPage, and
     * MyPage ends the tutorial.
     */
    override fun openNext(tutorialInfo: TutorialInfo) {
        when (tutorialInfo) {
            is TutorialInfo.Camera -> {
                openEightContactsTutorial()
            }
            is TutorialInfo.Contacts -> {
                openEightMyPageTutorial()
            }
            is TutorialInfo.MyPage -> {
                finishTutorial()
            }
        }
    }

    /**
     * The camera intent is passed to PermissionRequestFragment with the activity's fragment
     * manager and null as the last argument.
     */
    override fun openCamera() {
        activityIntentResolver.camera().cameraIntent().let {
            PermissionRequestFragment.requestPermissionAndStart(it, supportFragmentManager, null)
        }
    }

    override fun openEditLabel() {
        startActivity(activityIntentResolver.label().editLabelIntent())
    }

    override fun openNews() {
        startActivity(activityIntentResolver.news().newsIntent())
    }

    override fun openMessage() {
        startActivity(activityIntentResolver.message().messageListIntent())
    }

    override fun openSearch() {
        startActivity(activityIntentResolver.search().searchIntent())
    }

    /*
     * private functions
     */

    private fun openEightContactsTutorial() {
        // Each step replaces the previous tutorial fragment in the content container, carrying the
        // bounds of the tab it points at.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                EightTutorialFragment.newInstance(TutorialInfo.Contacts(getTabPosition(R.id.bottomtab_contact)))
            )
            .commit()
    }

    private fun openEightMyPageTutorial() {
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                EightTutorialFragment.newInstance(TutorialInfo.MyPage(getTabPosition(R.id.bottomtab_my_page)))
            )
            .commit()
    }

    /**
     * Marks the first home tutorial done, then asks for the my page tab through the same tab
     * change path used by onOpenWelriNorClick.
     */
    private fun finishTutorial() {
        finishFirstHomeTutorialUseCase.execute()
        homeTabChangeUseCase.changeTab(TabId.MY_PAGE)
    }

    /**
     * The tutorial dialog takes priority; otherwise at most one of four dialogs is shown per call,
     * in this order: WelriNor description, latest emphasis, unread scout, job change intention.
     * Example: with both emphasis flags set, one resume shows the latest dialog and the next shows
     * the unread scout one.
     */
    private fun showDialogIfNeeded() {
        when (eightTutorialStateStore.value) {
            EightTutorialState.NEED_TO_DISPLAY -> {
                // The tag lookup keeps repeated resumes from stacking a second tutorial dialog
                // while one is already shown.
                if (supportFragmentManager.findFragmentByTag(DIALOG_EIGHT_TUTORIAL) == null) {
                    actionLogger.logEvent(AnalyticsEvent(123000009))
                    // The tutorial dialog cannot be dismissed by back or by tapping outside it.
                    EightTutorialDialogFragment().also { dialog ->
                        dialog.isCancelable = false
                    }.show(supportFragmentManager, DIALOG_EIGHT_TUTORIAL)
                }
            }
            else -> {
                if (isNeedWelriNorNaviDialogDisplayStore.flag.get()) {
                    WelriNorDescriptionDialogFragment().also { dialog ->
                        dialog.listener = this@MainActivity
                    }.show(supportFragmentManager, "")
                } else if (sharedPreferences.shouldShowLatestEmphasisDialog) {
                    // The flag is cleared before the dialog is shown, so the latest emphasis
                    // appears only once.
                    sharedPreferences.shouldShowLatestEmphasisDialog = false
                    showEmphasisDialog(EmphasisType.LATEST)
                } else if (isNeedToDisplayUnReadScoutDialog) {
                    // Both the in-memory copy and the stored preference are cleared, so neither a
                    // resume nor a fresh start shows it again.
                    isNeedToDisplayUnReadScoutDialog = false
                    sharedPreferences.shouldShowUnreadScoutEmphasisDialog = false
                    showEmphasisDialog(EmphasisType.UNREADSCOUT)
                } else if (jobChangeIntentionDialogStateRepository.stateStore.getValue() == JobChangeIntentionDialogState.SHOW) {
                    // create() may return null, in which case nothing is shown, but the state is
                    // still moved to DID_SHOW.
                    jobChangeIntentionUpdateDialogFragmentFactory.create()?.show(supportFragmentManager, "")
                    jobChangeIntentionDialogStateRepository.update(JobChangeIntentionDialogState.DID_SHOW)
                }
            }
        }
    }

    /**
     * Returns the tab item's bounds relative to the content view. Example: a tab at window (540,
     * 1800) with content at (0, 72), 270 wide and 168 tall, gives Rect(540, 1728, 810, 1896).
     */
    private fun getTabPosition(tabViewId: Int): Rect {
        val tabView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .findViewById<BottomNavigationItemView>(tabViewId)
        val tabPosition = IntArray(2).apply {
            tabView.getLocationInWindow(this)
        }.toList()

        val fetchContentPosition = IntArray(2).apply {
            findViewById<View>(android.R.id.content).getLocationInWindow(this)
        }.toList()
        val left = tabPosition[0] - fetchContentPosition[0]
        val top = tabPosition[1] - fetchContentPosition[1]
        return Rect(
            left,
            top,
            tabView.width + left,
            tabView.height + top
        )
    }

    /**
     * The emphasis type is passed in the fragment arguments under a literal key, and the dialog is
     * shown with an empty tag.
     */
    private fun showEmphasisDialog(dialogType: EmphasisType) {
        EmphasisDialogFragment().also {
            it.arguments = Bundle().apply {
                putSerializable("RECEIVE_KEY_DIALOG_TYPE", dialogType)
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * A missing INITIAL_VIEW is not thrown; an IllegalArgumentException is recorded to Crashlytics
     * as a non-fatal, and the feature flags' default view kind is returned.
     */
    private fun getInitialViewKind(intent: Intent): MainActivityInitialViewKind {
        return intent.getParcelableExtra<MainActivityInitialViewKind>(INITIAL_VIEW) ?: IllegalArgumentException("INITIAL_VIEW is null").let {
            FirebaseCrashlytics.getInstance().recordException(it)
            feature.defaultInitialViewKind()
        }
    }

    /**
     * Each exchange error subtype gets its own message, and all of them share one dialog tag;
     * MyUrl shows a message only, while the others show a title as well.
     */
    private fun showGardaTecErrorDialog(error: ElvaRenStatus.Error) {
        when (error) {
            is ElvaRenStatus.Error.InvalidUrl -> {
                showAlertDialog(
                    supportFragmentManager,
                    null,
                    R.string.common_connection_error_title,
                    R.string.online_card_exchange_error_invalid_url,
                    DIALOG_ONLINE_EXCHANGE_ERROR
                )
            }
            is ElvaRenStatus.Error.MyUrl -> {
                showMessageDialog(
                    supportFragmentManager,
                    R.string.online_card_exchange_error_my_url,
                    DIALOG_ONLINE_EXCHANGE_ERROR
                )
            }
            is ElvaRenStatus.Error.ConnectionError -> {
                showAlertDialog(
                    supportFragmentManager,
                    null,
                    R.string.common_connection_error_title,
                    R.string.common_connection_error_message,
                    DIALOG_ONLINE_EXCHANGE_ERROR
                )
            }
        }
    }

    fun openGardaTec() {
        // Starts the screen and logs the action only when the current user status reports
        // available; otherwise a simple dialog is shown.
        if (userStatusStore.value.isAvailable()) {
            actionLogger.logAction(999002009)
            startActivity(activityIntentResolver.main().gardaTecIntent())
        } else {
            showSimpleDialog(supportFragmentManager, "")
        }
    }

    /*
     * AutoDisposeParent interface
     */

    override fun dispose() {
        // A null tag is what onDestroy uses to dispose everything, as opposed to the "pause" tag
        // used in onPause.
        autoDisposeDelegate.dispose(null)
    }

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    fun addChild(child: AutoDisposeParent) {
        autoDisposeDelegate.addChild(child)
    }

    fun autoDispose(disposable: Disposable) {
        autoDisposeDelegate.autoDispose(disposable)
    }

    /**
     * The tagged form is the one onResume uses with "pause", so onPause can dispose that group on
     * its own.
     */
    fun autoDispose(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.autoDispose(disposable, tag)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }

    companion object {
        /**
         * Intent extra keys read by the lazy notification properties above.
         */
        const val EXTRA_KEY_NOTIFICATION_KIND = "EXTRA_KEY_NOTIFICATION_KIND"
        const val EXTRA_KEY_NOTIFICATION_ACTION_ID = "EXTRA_KEY_NOTIFICATION_ACTION_ID"

        /**
         * Saved-state key for isNeedToDisplayUnReadScoutDialog, written in onSaveInstanceState and
         * read in onCreate.
         */
        const val RECEIVE_KAY_IS_NEED_DISPLAY_UN_READ_SCOUT_DIALOG = "RECEIVE_KAY_IS_NEED_DISPLAY_UN_READ_SCOUT_DIALOG"

        /**
         * Fragment tag that showDialogIfNeeded looks up to avoid showing the tutorial dialog
         * twice.
         */
        const val DIALOG_EIGHT_TUTORIAL = "DIALOG_EIGHT_TUTORIAL"

        const val DIALOG_ONLINE_EXCHANGE_ERROR = "DIALOG_ONLINE_EXCHANGE_ERROR"
        const val DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR = "DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR"

        /**
         * Extra holding the MainActivityInitialViewKind, read by both getInitialViewKind and
         * onNewIntent.
         */
        const val INITIAL_VIEW = "INITIAL_VIEW"
    }
}
