/*
 * Hosts the app's main screen: a bottom navigation bar driving a swipe-disabled pager of tabs,
 * plus a layer of dialogs, overlays and screen launches driven by MainViewModel state. onCreate
 * wires collectors on viewModel.uiState for tabs, badges, the profile icon, screen transitions and
 * dialogs, then reads launch extras once and computes which permission prompts are due. Dialogs
 * close through fragment results or AlertDialogFragment callbacks, which mostly call
 * viewModel.clearDialogs so the next dialog value can be shown. onNewIntent routes NFC and
 * deep-link intents to event entry, virtual card lookup or a screen change. Touch exchange
 * detection in CaldaTiaViewModel is switched on only while no dialog is set.
 */
package net.dorviria.component.main.ui.main.root

import actionlog.ActionLogger
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import app.account.link.DisplayModeSaveUseCase as SetContactDisplayModeUseCase
import app.text.CountryDependentSettings
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import app.util4.getVirtualCardId
import velvevio.launchWithLifecycle
import hometab.ShowState
import app.presentation.ProfileIconBinder
import net.dorviria.domain.user.UserIcon
import injection.AndroidInjectorProvider
import chat.intents.ChatIntentFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maintab.MainTabKind
import app.mainroot.AppUpdateState
import app.mainroot.EntryPoint
import app.mainroot.MainDialogScreenHolder
import app.mainroot.AppLaunchNfcFilter as ReceiveNfcEntryEventSpec
import app.mainroot.NewCardNfcFilter as ReceiveNfcMyEightCardNewSpec
import app.mainroot.VirtualCardNfcFilter as ReceiveNfcVirtualCardSpec
import app.home.ScrollUpFeedCoroutine
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.FullScreenProgressDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment
import net.dorviria.component.cytatia.CaldaTiaViewModel
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment
import net.dorviria.component.main.databinding.ActivityMainBinding
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForPcFragment
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpFragment
import net.dorviria.component.main.ui.event.EventEntrySuccessDialogFragment
import net.dorviria.component.main.ui.main.dialog.CompleteJobDescriptionInputDialogFragment
import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment
import net.dorviria.component.main.ui.main.dialog.RestartAndUpdateDialogFragment
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.component.main.ui.main.home.FeedViewModel
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment
import net.dorviria.component.main.ui.main.tutorial.TutorialInfo
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived.ReceivedInfo
import net.dorviria.domain.unreadMessage.UnreadMessage
import net.dorviria.nfc.NfcForegroundDispatchLifecycleObserver
import permissions.PermissionsHelper
import util.AirshipUtil
import util.hasPermission
import util.inflateLayout
import util.singleClick

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), AlertDialogFragment.DialogCallbacks, NotificationPermissionDescriptionDialogFragment.Listener, EightTutorialFragment.Listener, EightTutorialDialogFragment.Listener, AndroidInjectorProvider {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var receiveNfcEntryEventSpec: ReceiveNfcEntryEventSpec

    @Inject
    lateinit var receiveNfcVirtualCardSpec: ReceiveNfcVirtualCardSpec

    @Inject
    lateinit var receiveNfcMyDorviRiaNewSpec: ReceiveNfcMyEightCardNewSpec

    @Inject
    lateinit var airshipUtil: AirshipUtil

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var countryDependentSettings: CountryDependentSettings

    @Inject
    lateinit var setContactDisplayModeUseCase: SetContactDisplayModeUseCase

    @Inject
    lateinit var userIconImageBinder: ProfileIconBinder

    /**
     * Starts with no tabs; setUpBottomNavigation fills tabs from uiState.tabList and calls
     * notifyDataSetChanged whenever that list changes.
     */
    internal val adapter: MainActivityViewPagerAdapter by lazy {
        MainActivityViewPagerAdapter(supportFragmentManager, lifecycle).apply {
            tabs = emptyList()
        }
    }

    val viewModel: MainViewModel by viewModels()
    private val sharedFeedViewModel: FeedViewModel by viewModels()
    private val caldaTiaViewModel: CaldaTiaViewModel by viewModels()

    /**
     * Lazy because it reads the injected spec fields, which are still unset while the activity is
     * being constructed; the first access is in onCreate after super.onCreate has run. The three
     * filters and the concatenated tech lists are passed together, so any one of the three NFC
     * kinds brings the intent to this activity.
     */
    private val nfcForegroundDispatchLifecycleObserver: NfcForegroundDispatchLifecycleObserver by lazy {
        val intentFilters = arrayOf(
            receiveNfcEntryEventSpec.intentFilter,
            receiveNfcVirtualCardSpec.intentFilter,
            receiveNfcMyDorviRiaNewSpec.intentFilter
        )
        val techLists =
            receiveNfcEntryEventSpec.techLists + receiveNfcVirtualCardSpec.techLists + receiveNfcMyDorviRiaNewSpec.techLists
        NfcForegroundDispatchLifecycleObserver(this, intentFilters, techLists)
    }

    /**
     * Registered as a property initializer, which meets the rule that activity result launchers
     * are registered before the activity reaches STARTED. Any result first clears the current
     * dialog; only RESULT_OK and RESULT_CANCELED also change appUpdateState and log, so other
     * result codes only clear the dialog.
     */
    private val appUpdateFlowResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            viewModel.clearDialogs()
            if (result.resultCode == Activity.RESULT_OK) {
                val current = viewModel.mainState.state.value
                viewModel.mainState.update(current.copy(appUpdateState = AppUpdateState.DOWNLOAD_STARTED))
                actionLogger.logWithProps(
                    ActionId(999027006),
                    mapOf("recommended_version" to viewModel.getUserStatusValue())
                )
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                val current = viewModel.mainState.state.value
                viewModel.mainState.update(current.copy(appUpdateState = AppUpdateState.UPDATE_CANCELED))
                actionLogger.logWithProps(
                    ActionId(999027005),
                    mapOf("recommended_version" to viewModel.getUserStatusValue())
                )
            }
        }

    /**
     * The granted flag goes straight to Airship notification settings, whatever the answer.
     * Clearing the NOTIFICATION open trigger marks the prompt as handled.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            airshipUtil.setNotificationsEnabled(it)
            viewModel.clearOpenTrigger(MainViewModel.OpenTrigger.NOTIFICATION)
        }
    /**
     * The per-permission result map is not read; location settings are checked next whatever was
     * granted, and the TOUCH open trigger is cleared.
     */
    private val requestBluetoothPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            caldaTiaViewModel.checkLocationSettings(this)
            viewModel.clearOpenTrigger(MainViewModel.OpenTrigger.TOUCH)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each setUp call starts its own collector on uiState; they must run after setContentView,
        // because they look up views inside the inflated binding.
        setUpBottomNavigation(binding)
        setUpCameraIcon(binding)
        setUpFeedBadge(binding)
        setUpScreenTransition()
        setUpMyProfileIcon(binding)
        setUpDialogTransition(binding)

        binding.mainDialogScreen.setContent {
            MainDialogScreenHolder(viewModel)
        }

        // From here on the observer follows the activity lifecycle and turns NFC foreground
        // dispatch on and off with it.
        lifecycle.addObserver(nfcForegroundDispatchLifecycleObserver)

        // savedInstanceState is null only on the first creation, so the launch extras and
        // permission checks run once and are not repeated after rotation or process restore.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(EXTRA_KEY_OPEN_CAMERA, false)) {
                PermissionRequestFragment.startFragmentForCamera(
                    activityIntentResolver.analyticsFeature.createCameraIntent(),
                    supportFragmentManager,
                    null,
                )
            } else {
                // The camera extra wins over INITIAL_VIEW; the QR share dialog is asked for only
                // when the camera is not being opened and the initial tab is CytaTia with
                // openQRCodeShare set.
                val initialView = this.intent?.getParcelableExtra<MainTab>("INITIAL_VIEW")
                (initialView as? MainTab.CytaTia)?.let { cytaTiaTab ->
                    if (cytaTiaTab.openQRCodeShare) viewModel.showDialog(DialogType.PririVex)
                }
            }

            // Unlike the QR dialog above, an event entry carried by a CytaTia initial tab is
            // processed even when the camera extra is set.
            val initialView = this.intent?.getParcelableExtra<MainTab>("INITIAL_VIEW")
            (initialView as? MainTab.CytaTia)?.let { cytaTiaTab ->
                cytaTiaTab.eventEntry?.let { eventEntry ->
                    viewModel.entryEventIfPossible(eventEntry)
                }
            }
            (this.intent?.getParcelableExtra<MainTab>("INITIAL_VIEW") as? MainTab.Contacts)
                ?.let { contactsTab ->
                    contactsTab.displayMode?.let {
                        setContactDisplayModeUseCase.subscribeWithProgress(it)
                    }
                }

            // タッチ名刺交換と通知の権限リクエストを表示するかを判定する
            val statusPromptValue =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 1 else 0
            // statusPromptValue is 1 on API 29 and above and 0 below, so the touch exchange
            // rationale can only be due on API 29+. Example on API 30: permissions partly missing
            // and not every missing one eligible for a system rationale gives
            // shouldShowPermissionRationale true. The all check is true only when every required
            // permission is both missing and rationale-eligible.
            val isPermissionGranted = PermissionsHelper.hasAllPermissions(this)
            val canShowRequestPermissionRational =
                PermissionsHelper.requiredPermissions.all {
                    !hasPermission(this, it) && shouldShowRequestPermissionRationale(it)
                }
            val shouldShowPermissionRationale =
                (statusPromptValue and 1) == 1 && !isPermissionGranted && !canShowRequestPermissionRational
            // True only on API 33+ when POST_NOTIFICATIONS is missing and the system would not
            // show its own rationale; below API 33 it is always false.
            val shouldRequestNotificationPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !hasPermission(this, Manifest.permission.POST_NOTIFICATIONS) &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

            // Both flags are written in one update, so the onboarding state holder receives the
            // two decisions together.
            viewModel.onBoardingActionsSubViewModel.requireConfirmPermissionState.update {
                OnBoardingActionsStateHolder.RequireConfirmPermissionState(
                    shouldShowPermissionRationale,
                    shouldRequestNotificationPermission
                )
            }
        }

        // These requests run on every creation, including recreation, unlike the block above.
        viewModel.onCreate()

        // Every CaldaTia error event opens the QR exchange dialog. Collection runs in
        // lifecycleScope, so it stops when the activity is destroyed.
        caldaTiaViewModel.errorEventFlow.onEach {
            viewModel.showDialog(DialogType.PririVex)
        }.launchIn(lifecycleScope)

        // repeatOnLifecycle restarts observeCaldaTia each time the activity returns to STARTED and
        // cancels it on STOPPED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                caldaTiaViewModel.observeCaldaTia(this@MainActivity)
            }
        }
    }

    /**
     * The tag check keeps a second progress dialog from stacking on one already shown or restored
     * by the fragment manager.
     */
    private fun showLoadingDialog() {
        if (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) == null) {
            FullScreenProgressDialogFragment.create("")
                .show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    /**
     * distinctUntilChanged means a dialog value is acted on only when it differs from the previous
     * one, so the same dialog is not re-shown on repeated emissions. Most show functions also
     * check their fragment tag, which prevents a duplicate when a restored fragment is already
     * present.
     */
    private fun setUpDialogTransition(binding: ActivityMainBinding) {
        viewModel.uiState
            .map { it.dialog }
            .distinctUntilChanged()
            .onEach {
                when (it) {
                    null -> {}

                    is DialogType.AlertDialog -> {
                        showAlertResourceIdDialog(it)
                    }

                    is DialogType.EventEntryResultDialog.ErrorDialog -> {
                        showEventEntryErrorDialogFragment(it)
                    }

                    is DialogType.EventEntryResultDialog.SuccessDialog -> {
                        showEventEntrySuccessDialogFragment(it)
                    }

                    DialogType.StoreReviewPrompt -> { }

                    is DialogType.JobDescriptionSuggest -> {
                        showJobDescriptionSuggestDialog(it.description)
                    }

                    DialogType.CompleteJobDescriptionInput -> {
                        showCompleteJobDescriptionInputDialog()
                    }

                    DialogType.JobChangeIntention -> {
                        showJobChangeIntentionDialog()
                    }

                    is DialogType.WelrerioVirtualCytaTiaError -> {
                        showWelrerioVirtualCytaTiaErrorDialog(it.message)
                    }

                    DialogType.InAppUpdateDialog -> {
                        // The update info is fetched asynchronously; the flexible update flow
                        // starts in the success listener and reports through
                        // appUpdateFlowResultLauncher. The log call below runs right away, without
                        // waiting for the info.
                        val inAppUpdateManager = viewModel.inAppUpdateManager
                        inAppUpdateManager.appUpdateManager.appUpdateInfo
                            .addOnSuccessListener { appUpdateInfo ->
                                inAppUpdateManager.appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    appUpdateFlowResultLauncher,
                                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                                )
                            }
                        actionLogger.logWithProps(
                            ActionId(999027004),
                            mapOf("recommended_version" to viewModel.getUserStatusValue())
                        )
                    }

                    is DialogType.UnreadMessage -> {
                        showUnreadMessageDialog(it.messageData)
                    }

                    is DialogType.EightTutorial -> {
                        showEightTutorialDialog(binding, it)
                    }

                    DialogType.PririVex -> {
                        showPririVexDialog()
                    }

                    DialogType.NotificationPermissionDescription -> {
                        showNotificationPermissionDescriptionDialogIfNeeded()
                    }

                    DialogType.BluetoothPermissionDescription -> {
                        showBluetoothPermissionDescriptionDialogIfNeeded()
                    }

                    DialogType.ShowPremiumRecommendation -> { }

                    DialogType.RestartAndUpdateDialog -> {
                        showRestartAndUpdateDialogFragment()
                    }

                    is DialogType.Loading -> {
                        showLoadingDialog()
                    }

                    is DialogType.AccountLinkForSp -> {
                        showAccountLinkForSpFragment(it)
                    }

                    is DialogType.AccountLinkForPc -> {
                        showAccountLinkForPcFragment(it)
                    }
                }

                // While any dialog is set, the touch exchange detection request is switched off.
                // With no dialog (also at start), the exchange state is reset and detection is asked for.
                if (it == null) {
                    caldaTiaViewModel.disableExchangeState()
                    caldaTiaViewModel.requestDetection()
                } else {
                    caldaTiaViewModel.isDetectionRequested.value = false
                }

                // Every dialog value other than Loading, including null, dismisses the progress
                // dialog, so a state change away from Loading removes it.
                if (it != DialogType.Loading) {
                    val fragment = supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)
                    (fragment as? DialogFragment)?.dismiss()
                }
            }.launchWithLifecycle(lifecycle, Lifecycle.State.STARTED)

        // Each listener is tied to this activity's lifecycle, so a result set by a dialog fragment
        // is delivered once the activity is at least STARTED. Almost every handler calls
        // clearDialogs, which lets the dialog collector emit null and turn touch detection back
        // on.
        supportFragmentManager.setFragmentResultListener(
            "UNREAD_MESSAGE_DIALOG_RESULT_KEY",
            this
        ) { _, bundle ->
            // 未読メッセージダイアログが閉じられた時の処理。OK が押されたかキャンセルが押されたかでわけて処理する
            if (bundle.getBoolean("UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM")) {
                startActivity(ChatIntentFactory(this).createRoomListIntent())
            }
            viewModel.clearDialogs()
        }

        supportFragmentManager.setFragmentResultListener(
            "TOUCH_EXCHANGE_BLUETOOTH_PERMISSION_DESCRIPTION_DIALOG_HANDLE_OK_BUTTON_EVENT_REQUEST_KEY",
            this
        ) { _, _ ->
            // タッチ名刺交換の権限の説明ダイアログの「OK」ボタンが押された時の処理。
            // Bluetoothの権限をリクエストする
            viewModel.clearDialogs()
            // API 31+ uses the Bluetooth runtime permissions; older versions ask for location
            // permissions instead.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
            requestBluetoothPermissionLauncher.launch(permissions.toTypedArray())
        }

        supportFragmentManager.setFragmentResultListener(
            "CHANGE_INTENTION_FRAGMENT_RESULT_KEY",
            this
        ) { _, _ ->
            viewModel.clearDialogs()
        }

        // clearDialogs runs before the follow-up dialog is set, so the next dialog is a new value
        // and passes distinctUntilChanged.
        supportFragmentManager.setFragmentResultListener(
            "JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_KEY",
            this
        ) { _, bundle ->
            viewModel.clearDialogs()
            if (bundle.getBoolean("JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_SHOW_COMPLETE")) {
                viewModel.showDialog(DialogType.CompleteJobDescriptionInput)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_KEY",
            this
        ) { _, bundle ->
            viewModel.clearDialogs()
            // Choosing to finish the job description input switches to the My Page tab.
            if (bundle.getBoolean("COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_SHOW_MAY_PAGE")) {
                viewModel.selectTab(MainTabKind.MY_PAGE)
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "DISMISS_TOUCH_EXCHANGE_DIALOG_FRAGMENT",
            this
        ) { _, _ ->
            viewModel.clearDialogs()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESTART_AND_UPDATE_DIALOG_FRAGMENT_RESULT_KEY",
            this
        ) { _, bundle ->
            viewModel.clearDialogs()
            // The flag defaults to false, so a missing key never completes the update;
            // completeUpdate is called only on an explicit confirmation.
            if (bundle.getBoolean("RESTART_AND_UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY_CLICK_RESULT", false)) {
                viewModel.inAppUpdateManager.appUpdateManager.completeUpdate()
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "EVENT_ENTRY_SUCCESS_DIALOG_RESULT_KEY",
            this
        ) { _, _ ->
            viewModel.clearDialogs()
        }

        // Both account link results also drop viewModel.prinoDorInfo, so the same link info is not
        // offered again.
        supportFragmentManager.setFragmentResultListener(
            "ACCOUNT_LINK_DIALOG_SP_RESULT_KEY",
            this
        ) { _, _ ->
            viewModel.clearDialogs()
            viewModel.prinoDorInfo = null
        }

        supportFragmentManager.setFragmentResultListener(
            "ACCOUNT_LINK_DIALOG_PC_RESULT_KEY",
            this
        ) { _, _ ->
            viewModel.clearDialogs()
            viewModel.prinoDorInfo = null
        }
    }

    /**
     * A null message is passed through to the builder as it is; the title and OK button always
     * come from fixed resources.
     */
    private fun showWelrerioVirtualCytaTiaErrorDialog(message: String?) {
        if (supportFragmentManager.findFragmentByTag(WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG) == null) {
            val builder =
                AlertDialogFragment.Builder()
            builder.titleId = R.string.common_connection_error_title
            builder.message = message
            builder.positiveTextId = R.string.common_action_ok
            val dialog = builder.build()
            dialog.show(supportFragmentManager, WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG)
        }
    }

    /**
     * The FIRST step is a non-cancelable dialog; any stale copy under the same tag is removed
     * first so only one is shown. Every other step replaces the window content with a full-screen
     * tutorial fragment that carries the bounds of the matching bottom tab.
     */
    private fun showEightTutorialDialog(
        binding: ActivityMainBinding,
        it: DialogType.EightTutorial,
    ) {
        if (it.tutorialType == EntryPoint.FIRST) {
            val oldTutorialFragment =
                supportFragmentManager.findFragmentByTag("EIGHT_TUTORIAL_DIALOG_FRAGMENT_TAG")
            if (oldTutorialFragment != null) {
                supportFragmentManager.beginTransaction().remove(oldTutorialFragment).commit()
            }
            EightTutorialDialogFragment().apply {
                isCancelable = false
            }
                .show(supportFragmentManager, "EIGHT_TUTORIAL_DIALOG_FRAGMENT_TAG")
        } else {
            EightTutorialFragment.newInstance(createTutorialInfo(it, binding))
                .let { tutorialFragment ->
                    supportFragmentManager.beginTransaction()
                        .replace(
                            android.R.id.content,
                            tutorialFragment,
                            "EIGHT_TUTORIAL_FRAGMENT_TAG"
                        )
                        .commit()
                }
        }
    }

    private fun showPririVexDialog() {
        val dialogTag = "QRExchangeFragment"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            PririVexDialogFragment().show(supportFragmentManager, dialogTag)
        }
    }

    private fun showBluetoothPermissionDescriptionDialogIfNeeded() {
        val dialogTag = "TOUCH_EXCHANGE_BLUETOOTH_PERMISSION_DESCRIPTION_DIALOG"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            CaldaTiaBluetoothPermissionDescriptionDialogFragment()
                .show(supportFragmentManager, dialogTag)
        }
    }

    private fun showNotificationPermissionDescriptionDialogIfNeeded() {
        val dialogTag = "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            NotificationPermissionDescriptionDialogFragment()
                .show(supportFragmentManager, dialogTag)
        }
    }

    /**
     * Converts the tab's window position into coordinates relative to the root layout. Example:
     * tab at window (300, 1800), root at (0, 80), tab size 120x150 gives Rect(300, 1720, 420,
     * 1870). It needs laid-out views, since width and height are 0 before layout.
     */
    private fun getTabPosition(binding: ActivityMainBinding, resId: Int): Rect {
        val tabView = binding.bottomNavigation.findViewById<BottomNavigationItemView>(resId)

        val tabViewLocation = IntArray(2)
        tabView.getLocationInWindow(tabViewLocation)
        val layoutLocation = IntArray(2)
        binding.root.getLocationInWindow(layoutLocation)

        val tabViewLeft = tabViewLocation[0] - layoutLocation[0]
        val tabViewTop = tabViewLocation[1] - layoutLocation[1]
        val tabViewRight = tabViewLeft + tabView.width
        val tabViewBottom = tabViewTop + tabView.height

        return Rect(tabViewLeft, tabViewTop, tabViewRight, tabViewBottom)
    }

    /**
     * The custom My Page icon is inflated into the tab item, then two collectors keep it in sync:
     * its selected state follows whether My Page is the current tab, and its image follows
     * uiState.myProfileIcon. A null bitmap binds UserIcon.NoImage.
     */
    private fun setUpMyProfileIcon(binding: ActivityMainBinding) {
        val myPageTab = binding.bottomNavigation.findViewById<BottomNavigationItemView>(R.id.bottomtab_my_page)
        inflateLayout(myPageTab, R.layout.navigation_icon_my_page, true)
        val profileIconImageView =
            myPageTab.findViewById<CircleImageView>(R.id.my_profile_icon)
        viewModel.uiState
            .map { it.currentTab == MainTabKind.MY_PAGE }
            .distinctUntilChanged()
            .onEach {
                profileIconImageView.isSelected = it
            }.launchIn(lifecycleScope)
        viewModel.uiState
            .map { it.myProfileIcon }
            .distinctUntilChanged()
            .onEach {
                userIconImageBinder.bindProfileIcon(
                    profileIconImageView,
                    it?.let { bitmap -> UserIcon.Bitmap(bitmap) } ?: UserIcon.NoImage,
                    null
                )
            }.launchIn(lifecycleScope)
    }

    private fun showUnreadMessageDialog(data: UnreadMessage.Display) {
        if (supportFragmentManager.findFragmentByTag("UNREAD_MESSAGE_COUNT_DIALOG_FRAGMENT_TAG") == null) {
            UnreadMessageCountDialogFragment().apply {
                arguments = bundleOf("KEY_UNREAD_MESSAGE" to data)
            }
                .show(supportFragmentManager, "UNREAD_MESSAGE_COUNT_DIALOG_FRAGMENT_TAG")
        }
    }

    private fun showAlertResourceIdDialog(state: DialogType.AlertDialog) {
        if (supportFragmentManager.findFragmentByTag(ALERT_DIALOG_TAG) == null) {
            // A null title is passed as 0; the only button is OK.
            AlertDialogHelper.showAlert(supportFragmentManager, null, state.title ?: 0, state.message, R.string.common_action_ok, 0, ALERT_DIALOG_TAG, null)
        }
    }

    /**
     * When the success dialog is actually added, the touch exchange state is disabled in the
     * CaldaTia view model scope; nothing happens if one already exists.
     */
    private fun showEventEntrySuccessDialogFragment(eventEntrySuccessState: DialogType.EventEntryResultDialog.SuccessDialog) {
        if (supportFragmentManager.findFragmentByTag("EVENT_ENTRY_SUCCESS_DIALOG_FRAGMENT_TAG") == null) {
            EventEntrySuccessDialogFragment().apply {
                arguments = bundleOf("ARGUMENT_KEY_DIALOG_INFO" to eventEntrySuccessState)
            }.show(supportFragmentManager, "EVENT_ENTRY_SUCCESS_DIALOG_FRAGMENT_TAG")
            caldaTiaViewModel.viewModelScope.launch {
                caldaTiaViewModel.disableExchangeState()
            }
        }
    }

    /**
     * Added on top of android.R.id.content as a plain fragment, not a dialog, so it overlays the
     * whole window; it is closed by its fragment result listener in setUpDialogTransition.
     */
    private fun showAccountLinkForSpFragment(accountLinkForSp: DialogType.AccountLinkForSp) {
        if (supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_SP_FRAGMENT") == null) {
            AccountLinkForSpFragment().apply {
                arguments = bundleOf("DIGITAL_CARD_LOGIN_INFO_KEY" to accountLinkForSp.info)
            }
                .let {
                    supportFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, it, "TAG_ACCOUNT_LINK_SP_FRAGMENT")
                        .commit()
                }
        }
    }

    private fun showAccountLinkForPcFragment(accountLinkForSp: DialogType.AccountLinkForPc) {
        if (supportFragmentManager.findFragmentByTag("TAG_ACCOUNT_LINK_PC_FRAGMENT") == null) {
            AccountLinkForPcFragment().apply {
                arguments = bundleOf("DIGITAL_CARD_LOGIN_INFO_KEY" to accountLinkForSp.info)
            }
                .let {
                    supportFragmentManager
                        .beginTransaction()
                        .add(android.R.id.content, it, "TAG_ACCOUNT_LINK_PC_FRAGMENT")
                        .commit()
                }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any intent carrying INITIAL_VIEW switches tab. The store-review prompt is due only for a
        // Contacts tab that asks for it; otherwise the flag is reset to false.
        intent.getParcelableExtra<MainTab>("INITIAL_VIEW")?.let {
            viewModel.selectTab(it.kind)
            viewModel.appReviewDialogSubViewModel.shouldShowAppReviewDialog =
                it is MainTab.Contacts && it.showReviewDialog
        }
        // Only ACTION_NDEF_DISCOVERED intents with data are parsed; the checks below are tried in
        // order and the first match returns, so an event entry URI wins over a virtual card URI,
        // which wins over the new card URL.
        val entryData = intent.data
        val eventEntry: EventEntry? = if (intent.action ==
            NfcAdapter.ACTION_NDEF_DISCOVERED && entryData != null
        ) EventEntry.EventEntryUriParser.fromUri(entryData) else null
        // The URI is kept only when its path matches the virtual card pattern; a missing path
        // gives null, which compares unequal to true and drops the URI.
        val virtualCardUri = intent.data?.takeIf { handleVirtualCardViewUri ->
            intent.action ==
                    NfcAdapter.ACTION_NDEF_DISCOVERED &&
                    handleVirtualCardViewUri.path?.contains(
                        "/virtual_cards/.......................*".toRegex()
                    ) == true
        }

        if (eventEntry != null) {
            lifecycleScope.launch {
                viewModel.entryEventIfPossible(eventEntry)
            }
            return
        }
        // When no card id can be extracted, nothing is subscribed, but the method still returns so
        // the new card check below is skipped.
        if (virtualCardUri != null) {
            val elvaRenDeepLink =
                virtualCardUri.getVirtualCardId(viewModel.environmentConfiguration)
            if (elvaRenDeepLink != null) {
                viewModel.gardaTecForDeepLinkUseCase.subscribe(
                    elvaRenDeepLink,
                    true
                )
            }
            return
        }
        val spec = receiveNfcMyDorviRiaNewSpec
        // Uri equality compares the whole URI, so the intent data must be exactly https, the
        // configured API host and this path; an added query string or trailing slash does not
        // match.
        val isMyDorviRiaNewView = intent.action ==
                NfcAdapter.ACTION_NDEF_DISCOVERED && Uri.Builder()
            .scheme("https")
            .authority(spec.environmentConfiguration.getApiHost())
            .path("/my_eight_card/new")
            .build() == intent.data
        if (isMyDorviRiaNewView) {
            viewModel.mainState.update(
                viewModel.mainState.state.value.copy(showScreen = ScreenType.TalmeRel)
            )
        }
    }

    /**
     * Collects only while STARTED. After any value, including null, showScreen is reset to null,
     * so the same screen can be asked for again. Example: Camera is set, the camera opens, the
     * reset emits null and does nothing; the next Camera tap differs from null and passes
     * distinctUntilChanged again.
     */
    private fun setUpScreenTransition() {
        viewModel.uiState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { it.showScreen }
            .distinctUntilChanged()
            .onEach {
                when (val showScreen = it) {
                    null -> {}
                    ScreenType.SetUserId -> {
                        Intent(activityIntentResolver.meetingFeature.context, SetUserIdActivity::class.java)
                            .putExtra("RECEIVE_KEY_ORIGIN_TYPE", SetUserIdActivity.OriginType.INITIAL)
                            .apply {
                                startActivity(this)
                            }
                    }

                    ScreenType.Camera -> {
                        PermissionRequestFragment.startFragmentForCamera(
                            activityIntentResolver.analyticsFeature
                                .createCameraIntent(),
                            supportFragmentManager,
                            null
                        )
                    }

                    ScreenType.TalmeRel -> {
                        lifecycle.addObserver(object : DefaultLifecycleObserver {})
                        val onePasswordStatus =
                            activityIntentResolver.meetingFeature.createMyPageSettingsIntent()
                        val initialView = activityIntentResolver.meetingFeature.createTalmeRelIntent()
                        // startActivities puts the settings screen below the second intent, so
                        // leaving the top screen returns to settings.
                        startActivities(arrayOf(onePasswordStatus, initialView))
                    }

                    is ScreenType.OnlineExchangedPersonView -> {
                        Intent(
                            activityIntentResolver.meetingFeature.context,
                            OnlineExchangedPersonViewActivity::class.java
                        ).apply {
                            putExtra("EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS", showScreen.successStatus)
                            startActivity(this)
                        }
                    }

                    is ScreenType.WelrerioVirtualCardReceived -> {
                        Intent(this, WelrerioVirtualCardReceivedActivity::class.java).apply {
                            putExtra(
                                "ARGUMENT_KEY_RECEIVED_INFO",
                                ReceivedInfo(
                                    showScreen.tokenId,
                                    showScreen.welrerioVirtualCard
                                )
                            )
                            startActivity(this)
                        }
                    }

                    is ScreenType.WelrerioVirtualCardReceivedAndReturned -> {
                        Intent(
                            this,
                            WelrerioVirtualCardReceivedAndReturnedActivity::class.java
                        ).apply {
                            putExtra(
                                "RECEIVE_KEY_WELRERIO_VIRTUAL_CARD",
                                showScreen.welrerioVirtualCard
                            )
                            putExtra(
                                "RECEIVE_KEY_PERSON_ID",
                                showScreen.personId
                            )
                            putExtra(
                                "RECEIVE_KEY_PERSON_KIND",
                                showScreen.personKind
                            )
                            startActivity(this)
                        }
                    }
                }
                viewModel.mainState.update(viewModel.mainState.state.value.copy(showScreen = null))
            }.launchIn(lifecycleScope)
    }

    private fun setUpFeedBadge(binding: ActivityMainBinding) {
        viewModel.uiState
            .map { it.showFeedBadge }
            .distinctUntilChanged()
            .onEach {
                badgeVisible(binding.bottomNavigation, R.id.bottomtab_feed, it)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * User swiping is off, so pages change only through the bottom navigation and currentTab. A
     * tab tap goes to viewModel.selectTab; the currentTab collector then moves the pager and
     * checks the menu item.
     */
    private fun setUpBottomNavigation(binding: ActivityMainBinding) {
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        binding.bottomNavigation.inflateMenu(R.menu.main_navigation)

        viewModel.uiState
            .distinctUntilChangedBy { it.tabList }
            .onEach { state ->
                adapter.tabs = state.tabList
                adapter.notifyDataSetChanged()
                // indexOfFirst yields -1 when no tab in the list has the current kind.
                val selectedTabPosition =
                    state.tabList.indexOfFirst { it.kind == state.currentTab }
                binding.viewPager.setCurrentItem(selectedTabPosition, false)
            }
            .launchIn(lifecycleScope)
        viewModel.uiState
            .map { it.currentTab }
            .distinctUntilChanged()
            .onEach { currentTab ->
                binding.viewPager.setCurrentItem(viewModel.uiState.value.tabList.indexOfFirst { it.kind == currentTab }, false)
                // Kinds with no bottom item end this emission with no menu item checked; the pager
                // has already moved above.
                val itemId = when (currentTab) {
                    MainTabKind.CARD_EXCHANGE -> R.id.bottomtab_card_exchange
                    MainTabKind.NEWS -> R.id.bottomtab_feed
                    MainTabKind.CONTACTS -> R.id.bottomtab_contact
                    MainTabKind.MY_PAGE -> R.id.bottomtab_my_page
                    else -> return@onEach
                }
                binding.bottomNavigation.menu.findItem(itemId)?.isChecked = true
            }
            .launchIn(lifecycleScope)
        binding.bottomNavigation.apply {
            setOnItemSelectedListener { item ->
                sendBottomItemTapActionLog(item)
                // Returning false keeps the camera item from becoming the selected tab; it only
                // sets showScreen to Camera, which setUpScreenTransition turns into the camera
                // launch.
                if (item.itemId == R.id.bottomtab_camera) {
                    viewModel.mainState.update(
                        viewModel.mainState.state.value.copy(showScreen = ScreenType.Camera)
                    )
                    false
                } else {
                    binding.bottomNavigation.singleClick {
                        val selectedTab = item.itemId

                        viewModel.selectTab(
                            when (selectedTab) {
                                R.id.bottomtab_card_exchange -> MainTabKind.CARD_EXCHANGE
                                R.id.bottomtab_feed -> MainTabKind.NEWS
                                R.id.bottomtab_contact -> MainTabKind.CONTACTS
                                R.id.bottomtab_my_page -> MainTabKind.MY_PAGE
                                else -> error("resId is $selectedTab")
                            }
                        )
                    }
                    true
                }
            }

            // A reselected tab is logged, but only a reselected News tab acts: it scrolls the feed
            // up through the shared FeedViewModel. An item id outside the four tabs throws.
            setOnItemReselectedListener { item ->
                sendBottomItemTapActionLog(item)
                val selectedTab = item.itemId
                when (selectedTab) {
                    R.id.bottomtab_card_exchange -> MainTabKind.CARD_EXCHANGE
                    R.id.bottomtab_feed -> MainTabKind.NEWS
                    R.id.bottomtab_contact -> MainTabKind.CONTACTS
                    R.id.bottomtab_my_page -> MainTabKind.MY_PAGE
                    else -> error("resId is $selectedTab")
                }.takeIf { it == MainTabKind.NEWS }?.run {
                    sharedFeedViewModel.viewModelScope.launch {
                        ScrollUpFeedCoroutine(sharedFeedViewModel)()
                    }
                }
            }
        }
    }

    /**
     * Logs one action per tapped item; an unlisted item id logs nothing.
     */
    private fun sendBottomItemTapActionLog(item: MenuItem) {
        when (item.itemId) {
            R.id.bottomtab_contact -> {
                actionLogger.log(ActionId(999001001))
            }

            R.id.bottomtab_my_page -> {
                actionLogger.log(ActionId(999001003))
            }

            R.id.bottomtab_feed -> {
                actionLogger.log(ActionId(999001009))
            }

            R.id.bottomtab_card_exchange -> {
                actionLogger.log(ActionId(999001000))
            }

            R.id.bottomtab_camera -> {
                actionLogger.log(ActionId(999001004))
            }
        }
    }

    /**
     * The camera item gets a custom layout with a count label; clipChildren is off so the label
     * may draw outside the item bounds. The count is shown as text for every value, 0 included.
     */
    private fun setUpCameraIcon(binding: ActivityMainBinding) {
        val cameraIcon =
            binding.bottomNavigation.findViewById<BottomNavigationItemView>(R.id.bottomtab_camera)
        inflateLayout(cameraIcon, R.layout.activity_main_bottom_navigation_item_camera, true)
        cameraIcon.clipChildren = false
        val cameraCountTextView = cameraIcon.findViewById<TextView>(R.id.stored_photo_count_label)
        viewModel.uiState
            .map { it.cameraBadgeCount }
            .distinctUntilChanged()
            .onEach {
                cameraCountTextView.text = it.toString()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * true creates or reuses the tab badge and colors it red; false removes it.
     */
    private fun badgeVisible(view: BottomNavigationView, id: Int, isVisible: Boolean) {
        when (isVisible) {
            true -> view.getOrCreateBadge(id).apply {
                backgroundColor = ContextCompat.getColor(view.context, R.color.red)
            }

            false -> view.removeBadge(id)
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * The two refreshes are launched separately in the view model scope, so neither waits for the
     * other.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch { viewModel.refreshOnResume() }
        viewModel.viewModelScope.launch { viewModel.refreshBadges() }
    }

    override fun onStop() {
        super.onStop()

        // A canceled update state lasts only until the activity stops; it is reset to NONE here,
        // while other states are written back unchanged.
        val current = viewModel.mainState.state.value
        viewModel.mainState.update(
            if (current.appUpdateState == AppUpdateState.UPDATE_CANCELED)
                current.copy(appUpdateState = AppUpdateState.NONE)
            else
                current
        )
    }

    /**
     * Only the three AlertDialogFragment tags shown here clear the dialog state; callbacks for
     * other tags are ignored.
     */
    override fun onDialogCancelled(tag: String?, dialogId: Bundle?)
        {
        if (tag == ALERT_DIALOG_TAG || tag == WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG || tag == EVENT_ENTRY_ERROR_DIALOG_TAG) {
            viewModel.clearDialogs()
        }
    }

    override fun onDialogClicked(tag: String?, dialogId: Bundle?, which: Int, isOk: Boolean) {
        if (tag == ALERT_DIALOG_TAG || tag == WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG || tag == EVENT_ENTRY_ERROR_DIALOG_TAG) {
            viewModel.clearDialogs()
        }
    }

    private fun showJobDescriptionSuggestDialog(suggestedJobDescription: String) {
        val dialogTag = "JOB_DESCRIPTION_SUGGEST_DIALOG_FRAGMENT_TAG"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            JobDescriptionSuggestDialogFragment().apply {
                arguments = bundleOf(
                    "KEY_SUGGESTED_JOB_DESCRIPTION" to suggestedJobDescription
                )
            }.show(supportFragmentManager, dialogTag)
        }
    }

    private fun showEventEntryErrorDialogFragment(eventEntryErrorState: DialogType.EventEntryResultDialog.ErrorDialog) {
        if (supportFragmentManager.findFragmentByTag(EVENT_ENTRY_ERROR_DIALOG_TAG) == null) {
            AlertDialogFragment.Builder()
                .also {
                    it.title = eventEntryErrorState.title
                    it.message = eventEntryErrorState.message
                    it.positiveTextId = R.string.common_action_ok
                }.build()
                .show(supportFragmentManager, EVENT_ENTRY_ERROR_DIALOG_TAG)
        }
    }

    private fun showCompleteJobDescriptionInputDialog() {
        val dialogTag = "COMPLETE_JOB_DESCRIPTION_DIALOG_FRAGMENT_TAG"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            CompleteJobDescriptionInputDialogFragment()
                .show(supportFragmentManager, dialogTag)
        }
    }

    /**
     * The shown state is recorded only when the dialog is really added, not when one with the tag
     * already exists.
     */
    private fun showJobChangeIntentionDialog() {
        val dialogTag = "JOB_CHANGE_INTENTION_DIALOG_FRAGMENT_TAG"
        if (supportFragmentManager.findFragmentByTag(dialogTag) == null) {
            JobChangeIntentionDialogFragment()
                .show(supportFragmentManager, dialogTag)
            viewModel.viewModelScope.launch {
                viewModel.markJobChangeIntentionShown(ShowState.DID_SHOW)
            }
        }
    }

    override fun onFirstTutorialDialogOkClick() {
        viewModel.advanceCardType(EntryPoint.FIRST)
    }

    /**
     * Maps the finished tutorial step to its EntryPoint and passes it to advanceCardType.
     */
    override fun openNext(tutorialInfo: TutorialInfo) {
        val entryPoint = when(tutorialInfo) {
            is TutorialInfo.Camera -> EntryPoint.CAMERA
            is TutorialInfo.CytaTia -> EntryPoint.CARD_EXCHANGE
            is TutorialInfo.Contacts -> EntryPoint.CONTACTS
            is TutorialInfo.MyPage -> EntryPoint.MY_PAGE
        }
        viewModel.advanceCardType(entryPoint)
    }

    /**
     * FIRST is handled by showEightTutorialDialog before this is called; any other EntryPoint
     * outside the four tab steps throws.
     */
    private fun createTutorialInfo(
        it: DialogType.EightTutorial,
        binding: ActivityMainBinding,
    ) = when (it.tutorialType) {
        EntryPoint.CARD_EXCHANGE -> TutorialInfo.CytaTia(
            getTabPosition(binding, R.id.bottomtab_card_exchange)
        )

        EntryPoint.CAMERA -> TutorialInfo.Camera(
            getTabPosition(binding, R.id.bottomtab_camera)
        )

        EntryPoint.CONTACTS -> TutorialInfo.Contacts(
            getTabPosition(binding, R.id.bottomtab_contact)
        )

        EntryPoint.MY_PAGE -> TutorialInfo.MyPage(
            getTabPosition(binding, R.id.bottomtab_my_page)
        )

        else -> throw NoWhenBranchMatchedException()
    }

    private fun showRestartAndUpdateDialogFragment() {
        val tag = "RESTART_AND_UPDATE_DIALOG_FRAGMENT_TAG"
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            RestartAndUpdateDialogFragment().show(supportFragmentManager, tag)
        }
    }

    /**
     * The dialog state is cleared first; the system request runs only on API 33+, and its result
     * is handled by requestNotificationPermissionLauncher.
     */
    override fun onCloseNotificationPermissionDescriptionDialog() {
        viewModel.clearDialogs()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {
        private const val ALERT_DIALOG_TAG = "ALERT_DIALOG_TAG"
        private const val EVENT_ENTRY_ERROR_DIALOG_TAG = "EVENT_ENTRY_ERROR_DIALOG_TAG"
        private const val LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG"
        private const val WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG =
            "WELRERIO_VIRTUAL_CARD_EXCHANGE_ERROR_DIALOG_TAG"
        /**
         * Read in onCreate to open the camera at launch instead of applying the INITIAL_VIEW QR
         * share dialog.
         */
        private const val EXTRA_KEY_OPEN_CAMERA = "EXTRA_KEY_OPEN_CAMERA"
        const val EXTRA_KEY_DIGITAL_CARD_LOGIN_INFO = "EXTRA_KEY_DIGITAL_CARD_LOGIN_INFO"
    }

    class Marker
}
