/*
 * Keeps the main screen's state (current tab, open dialog, badges, profile icon, app update
 * progress) in a saved-state property and exposes it as uiState. init feeds that state from store
 * streams, sub view models and tab change requests, each collected on viewModelScope. Every write
 * copies uiState.value and changes one field, so all collectors share a single MainState. Only one
 * dialog is held at a time: determineDialog picks it by a fixed priority, and clearDialogs resets
 * the source behind it. The screen calls onCreate, refreshOnResume and refreshBadges, and
 * onCleared removes the update listener that init registers.
 */
package net.dorviria.component.main.ui.main.root

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.dorviria.domain.actionlog.ActionId
import appupdate.ShouldUpdateDependencies
import appupdate.ShouldUpdateFlow
import app.background.PremiumPromotionJob
import app.cardimage.SavedStateProperty
import app.cardscan.photo.ScannedPhotoList
import hometab.HomeTabChangeUseCase
import hometab.ShowState as JobChangeIntentionDialogState
import hometab.ReadyState as ShowPremiumRecommendationState
import app.environment.EnvironmentConfiguration
import app.cytatia.ExchangeEvent
import app.home.badge.HomeBadgeStateSource
import app.home.dialog.DialogStateHolder as JobChangeIntentionDialogStateStore
import app.home.dialog.DialogStateHolder as UpdateJobChangeIntentionDialogStateUseCase
import app.startup.AdvertisingIdUpdateTask
import app.startup.PostSmartDeviceUseCase
import app.startup.UnreadBadgeCountUseCase
import app.actionlog2.ActionLogger
import app.mainroot.AppUpdateState
import app.mainroot.EntryPoint
import app.mainroot.InAppUpdateManager
import app.mainroot.MainDialogScreenCallbacks
import app.mainroot.MainViewModelListener
import app.mainroot.PostSmartDeviceCoroutine
import app.mainroot.UpdateJobChangeIntentionDialogStateCoroutine
import navigation.MainTab2
import app.elvaren.status.StatusStorage as ElvaRenStatusStore
import app.gardatec.GardaTecStarter
import app.gardatec.GardaTecStatusLoader
import app.premiumrecommendation.ShowPremiumRecommendationIfNeedUseCase
import app.profileicon.ProfileIconCacheFlowSource
import app.myprofile.ProfileIconLoadUseCase
import premium.recommendation.PremiumRecommendationRepository
import app.rx.zip.observeOnMain
import app.userstatus.UserStatusStore
import app.ixvotro.WelrerioVirtualCytaTiaStateHolder as VirtualCytaTiaEventStore
import welrerio.exchange.ExchangeStopUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.common.domain.usecase.premium.PurchaseSyncUseCase
import net.dorviria.domain.prinodor.PrinoDorInfo
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggest
import net.dorviria.domain.jobDescriptionSuggest.JobDescriptionSuggestStore
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.elvaRen.ElvaRenStatus
import net.dorviria.domain.unreadMessage.UnreadMessage
import app.messages.UnreadMessageAdapter

/**
 * Parameters without val or var are used only in init. Members marked internal can also be reached
 * by the module's helper classes that are handed this view model, such as the handler classes
 * built in init.
 */
class MainViewModel internal constructor(
    internal val mainStateMachine: MainStateMachine,
    internal val welrerioVirtualCytaTiaEventStore: VirtualCytaTiaEventStore,
    private val userStatusStore: UserStatusStore,
    internal val elvaRenStatusStore: ElvaRenStatusStore,
    private val unreadMessageStore: UnreadMessageAdapter,
    internal val jobChangeIntentionDialogStateStore: JobChangeIntentionDialogStateStore,
    private val jobDescriptionSuggestStore: JobDescriptionSuggestStore,
    myProfileIconStore: ProfileIconCacheFlowSource,
    homeBadgeStore: HomeBadgeStateSource,
    internal val sequentialScannedCardsStore: ScannedPhotoList,
    private val resetElvaRenStatusUseCase: GardaTecStatusLoader,
    private val reloadMyProfileIconUseCase: ProfileIconLoadUseCase,
    private val reloadPremiumPromotionUseCase: PremiumPromotionJob,
    private val sendAppLaunchUseCase: AdvertisingIdUpdateTask,
    private val billingStatusCheckUseCase: PurchaseSyncUseCase,
    internal val postSmartDeviceUseCase: PostSmartDeviceUseCase,
    private val getUnreadBadgeCountsUseCase: UnreadBadgeCountUseCase,
    internal val updateJobChangeIntentionDialogStateUseCase: UpdateJobChangeIntentionDialogStateUseCase,
    homeTabChangeStore: HomeTabChangeUseCase,
    private val resetWelrerioVirtualCardUseCase: ExchangeStopUseCase,
    handle: SavedStateHandle,
    private val shouldUpdateAppStore: ShouldUpdateDependencies,
    val inAppUpdateManager: InAppUpdateManager,
    entrySubViewModelFactory: EventEntrySubViewModel.Factory,
    val gardaTecForDeepLinkUseCase: GardaTecStarter,
    private val actionLogger: ActionLogger,
    val environmentConfiguration: EnvironmentConfiguration,
    appReviewDialogSubViewModelFactory: AppReviewDialogSubViewModel.Factory,
    private val showPremiumRecommendationIfNeedUseCase: ShowPremiumRecommendationIfNeedUseCase,
    private val showPremiumRecommendationStateLocalRepositoryReader: PremiumRecommendationRepository,
    onBoardingActionsSubViewModelFactory: OnBoardingActionsStateHolder.OnBoardingActionsStateHolderFactory
) : ViewModel() {

    // Comes from the saved-state arguments and may be null; when it is set, determineDialog
    // returns an account link dialog before checking any other case.
    internal var prinoDorInfo: PrinoDorInfo?

    internal val mainState: SavedStateProperty<MainState>
    // A read-only view of mainState's state, and the value every update copies. A write is a
    // read-modify-write of uiState.value, so it keeps the fields other collectors have set.
    val uiState: StateFlow<MainState>

    // The three sub view models get viewModelScope, so their work is cancelled when this view
    // model is cleared.
    val entrySubViewModel: EventEntrySubViewModel
    val appReviewDialogSubViewModel: AppReviewDialogSubViewModel
    val onBoardingActionsSubViewModel: OnBoardingActionsStateHolder

    // A MutableSharedFlow built with default arguments has no replay and no buffer, so a value
    // emitted while nothing collects is lost.
    private val _event: MutableSharedFlow<MainEvent>
    val event: SharedFlow<MainEvent>

    // Registered with the app update manager in init and unregistered in onCleared; the two calls
    // must stay paired.
    private val listener: MainViewModelListener

    // Assigned last in init; the first callback dismisses the dialog and the second forwards a
    // review click.
    internal val dialogScreenCallbacks: MainDialogScreenCallbacks

    // viewModelScope runs on the main dispatcher in immediate mode, so a collector launched here
    // may already run while init is still going. For that reason mainState, uiState and the sub
    // view models are assigned before any stream is collected.
    init {
        // The arguments must hold INITIAL_VIEW; if the key is missing, the !! throws and the view
        // model is not created.
        val initialView = handle.get<MainTab>("INITIAL_VIEW")!!
        prinoDorInfo = handle["EXTRA_KEY_DIGITAL_CARD_LOGIN_INFO"]

        // The CytaTia and Feed tabs keep their fields (QR share, event entry, post id) only when the
        // initial view is that same tab. Every other field starts empty, zero or false, with no
        // pending app update.
        mainState = SavedStateProperty(
            handle,
            KEY_STATE,
            MainState(
                initialView.kind,
                listOf(
                    (initialView as? MainTab.CytaTia) ?: MainTab.CytaTia(),
                    (initialView as? MainTab.Feed) ?: MainTab.Feed(),
                    MainTab.Contacts(),
                    MainTab.MyPage
                ),
                null,
                null,
                0,
                false,
                null,
                AppUpdateState.NONE
            )
        )
        uiState = mainState.state.asStateFlow()

        // The entry sub view model also reads the saved-state handle, so it restores its own state
        // apart from mainState.
        entrySubViewModel = entrySubViewModelFactory.create(viewModelScope, handle)
        appReviewDialogSubViewModel = appReviewDialogSubViewModelFactory.create(viewModelScope, initialView)
        onBoardingActionsSubViewModel = onBoardingActionsSubViewModelFactory.create(viewModelScope)

        _event = MutableSharedFlow()
        event = _event.asSharedFlow()

        // Built after the sub view models and before registration, because the listener holds this
        // view model.
        listener = MainViewModelListener(this)

        // Canceled is skipped here. It is also the only status under which handleEventEntry goes
        // on.
        elvaRenStatusStore.observe().asFlow()
            .onEach { status ->
                if (status !is ElvaRenStatus.Canceled) {
                    // A new handler is created for each status value.
                    ElvaRenStatusHandler(this@MainViewModel)(status)
                }
            }.launchIn(viewModelScope)

        // A pending onboarding action takes over the screen, so any open dialog is dismissed
        // first; then the action's dialog or screen is shown.
        onBoardingActionsSubViewModel.state
            .onEach { state ->
                if (state != OnBoardingActionsStateHolder.OnBoardingActionsUiState.NoAction) {
                    clearDialogsIfNeeded()
                }
                // The handler runs for every state, NoAction included, after any dialog has been
                // cleared.
                OnBoardingActionHandler(this@MainViewModel)(state)
            }.launchIn(viewModelScope)

        // A received or returned card opens its screen, and an error shows its message.
        // clearDialogs sends Reset by calling the reset use case. Collected after the onboarding state, whose
        // first values (Idle, which clears dialogs, then NoAction) would clear an error the stream replays as
        // the screen opens.
        welrerioVirtualCytaTiaEventStore.welrerioVirtualCytaTiaStateRepository.stream.asFlow()
            .onEach { exchangeEvent ->
                VirtualCytaTiaEventHandler(this@MainViewModel)(exchangeEvent)
            }.launchIn(viewModelScope)

        // getOrNull yields null when no icon is held, so the state's icon is then cleared.
        myProfileIconStore.observe().asFlow()
            .map { it.getOrNull() }
            .onEach { iconBitmap ->
                mainState.update(uiState.value.copy(myProfileIcon = iconBitmap))
            }.launchIn(viewModelScope)

        // The feed badge depends only on hasNewFeedPost; any other counts in the value are ignored
        // here.
        homeBadgeStore.observe().asFlow()
            .onEach { badgeCounts ->
                mainState.update(uiState.value.copy(showFeedBadge = badgeCounts.hasNewFeedPost))
            }.launchIn(viewModelScope)

        // Emits the current list size first, then again on every change of the scanned cards
        sequentialScannedCardsStore.observeChanges()
            .map { sequentialScannedCardsStore.size }
            .startWithItem(sequentialScannedCardsStore.size)
            .asFlow()
            .distinctUntilChanged()
            .onEach { size ->
                mainState.update(uiState.value.copy(cameraBadgeCount = size))
            }.launchIn(viewModelScope)

        // A tab change request from elsewhere in the app goes through selectTab, the same path the
        // screen uses.
        homeTabChangeStore.repository.changes
            .hide()
            .observeOnMain()
            .asFlow()
            .onEach {
                selectTab(it)
            }.launchIn(viewModelScope)

        // After this call the update manager reports install progress to the listener until
        // onCleared unregisters it.
        inAppUpdateManager.appUpdateManager.registerListener(listener)

        // Dialogs that the collectors above have already set take precedence.
        // updateCurrentDialogIfNeeded fills the slot only if it is still empty when
        // determineDialog returns.
        viewModelScope.launch { updateCurrentDialogIfNeeded(determineDialog()) }

        // A null dialog from the entry sub view model is ignored, so it never closes the main
        // dialog; clearing goes through clearDialogs.
        entrySubViewModel.uiState
            .map { it.dialog }
            .onEach { result ->
                result?.let { showDialog(it) }
            }.launchIn(viewModelScope)

        // Every app review event closes the current dialog, whatever its kind.
        appReviewDialogSubViewModel.events
            .onEach {
                clearDialogs()
            }.launchIn(viewModelScope)

        dialogScreenCallbacks = MainDialogScreenCallbacks({ clearDialogs() }, { appReviewDialogSubViewModel.onReviewButtonClicked() })
    }

    // Steps through EntryPoint in declaration order. With entries A, B, C, current B sets C;
    // current C calls finish instead.
    fun advanceCardType(currentType: EntryPoint) {
        val subViewModel = onBoardingActionsSubViewModel
        if (currentType == EntryPoint.entries.last()) {
            viewModelScope.launch { subViewModel.finish() }
        } else {
            val nextType = EntryPoint.entries[EntryPoint.entries.indexOf(currentType) + 1]
            subViewModel.tutorialTypeFlow.value = nextType
        }
    }

    /**
     * Runs on each creation of the screen: sends the app launch, posts this device for push, checks the billing
     * status and reloads the premium promotion.
     */
    fun onCreate() {
        sendAppLaunchUseCase.execute()
        // Only the device post runs in a coroutine; the other three calls are made in order right
        // away.
        viewModelScope.launch { PostSmartDeviceCoroutine(this@MainViewModel)() }
        billingStatusCheckUseCase.execute()
        reloadPremiumPromotionUseCase.execute()
    }

    /** Runs on each resume: reloads the profile icon, notes a finished update download and shows a due dialog. */
    suspend fun refreshOnResume() {
        reloadMyProfileIconUseCase.executeWith(false)
        PermissionStatusCheckHandler(this)()
        ShowDialogIfNeededHandler(this)()
    }

    /** Runs on each resume: fetches the unread badge counts. */
    fun refreshBadges() {
        getUnreadBadgeCountsUseCase.execute()
    }

    /** Records how far the job change intention dialog got (shown once it is up). */
    suspend fun markJobChangeIntentionShown(state: JobChangeIntentionDialogState) =
        UpdateJobChangeIntentionDialogStateCoroutine(this, state)(viewModelScope)

    // Replaces any open dialog unconditionally, unlike updateCurrentDialogIfNeeded.
    fun showDialog(dialog: DialogType) {
        mainState.update(uiState.value.copy(dialog = dialog))
    }

    // The dialog's kind is checked before it is set to null at the end, because after that write
    // the reset it needs could no longer be chosen. A running entry is also stopped, and its
    // cleared dialog is ignored by the init collector.
    fun clearDialogs() {
        if (mainState.state.value.dialog is DialogType.WelrerioVirtualCytaTiaError) {
            resetWelrerioVirtualCardUseCase.execute()
        }
        if (mainState.state.value.dialog is DialogType.AlertDialog) {
            resetElvaRenStatusUseCase.execute()
        }
        if (entrySubViewModel.uiState.value.isRunning) {
            entrySubViewModel.state.update(
                entrySubViewModel.state.state.value.copy(dialog = null, isRunning = false)
            )
        }
        mainState.update(uiState.value.copy(dialog = null))
    }

    // With no dialog open, clearDialogs would still stop a running entry; this guard leaves the
    // entry running in that case.
    private fun clearDialogsIfNeeded() {
        if (uiState.value.dialog != null) clearDialogs()
    }

    // If a dialog is open, showDialog writes that same dialog back and the new one is dropped.
    // With no dialog open and InAppUpdateDialog given, the update dialog is shown.
    private fun updateCurrentDialogIfNeeded(newDialogType: DialogType?) {
        dialogIfEmpty(newDialogType)?.let { showDialog(it) }
    }

    private fun dialogIfEmpty(newDialogType: DialogType?): DialogType? =
        mainState.state.value.dialog ?: newDialogType

    // Returns the application version from the user status store's current value as text.
    fun getUserStatusValue(): String {
        return userStatusStore.value.applicationVersion.toString()
    }

    fun entryEventIfPossible(eventEntry: EventEntry) {
        // The log is written before any checks, so an entry that handleEventEntry later drops is
        // still logged.
        actionLogger.logWithProps(
            ActionId(100000020),
            mapOf(
                "os_version" to Build.VERSION.RELEASE,
                "event_id" to eventEntry.eventId,
                "type" to eventEntry.dialogKind,
            )
        )
        viewModelScope.launch {
            handleEventEntry(eventEntry)
        }
    }

    // Proceeds only when no dialog is open, no update is running, onboarding is at NoAction, the
    // exchange stream's first value is Reset and the status is Canceled. Any other case returns
    // silently. The tab switches to card exchange before the entry starts.
    private suspend fun handleEventEntry(eventEntry: EventEntry) {
        if (mainState.state.value.dialog != null) return
        if (mainState.state.value.appUpdateState.isAppUpdating()) return
        if (onBoardingActionsSubViewModel.state.value != OnBoardingActionsStateHolder.OnBoardingActionsUiState.NoAction) return
        // Collects the stream just long enough for its first value and suspends until one arrives.
        if (welrerioVirtualCytaTiaEventStore.welrerioVirtualCytaTiaStateRepository.stream.asFlow().first() !is ExchangeEvent.Reset) return
        if (elvaRenStatusStore.value !is ElvaRenStatus.Canceled) return
        if (uiState.value.currentTab != MainTab2.CARD_EXCHANGE) {
            selectTab(MainTab2.CARD_EXCHANGE)
        }
        entrySubViewModel.entry(eventEntry)
    }

    // Clears only the flag for the given trigger; the other flag keeps its value.
    fun clearOpenTrigger(type: OpenTrigger) {
        val subViewModel = onBoardingActionsSubViewModel
        when (type) {
            OpenTrigger.TOUCH -> subViewModel.requireConfirmPermissionState.update { it.copy(touch = false) }
            OpenTrigger.NOTIFICATION -> subViewModel.requireConfirmPermissionState.update { it.copy(notification = false) }
        }
    }

    val appReviewEvents get() = appReviewDialogSubViewModel.events

    fun setCurrentTab(tab: MainTab2) = selectTab(tab)

    fun selectTab(tab: MainTab2) {
        mainState.update(uiState.value.copy(currentTab = tab))
    }

    // If the flag is false, the availability fetch is skipped. The canceled check runs after the
    // fetch, so a cancel recorded while the fetch was running still yields false.
    internal suspend fun isInAppUpdateRequired(): Boolean {
        val flag = ShouldUpdateFlow(shouldUpdateAppStore.userStatusRepository.observeUserStatus(), shouldUpdateAppStore).first()
        if (flag.not()) {
            return false
        }
        return inAppUpdateManager.fetchUpdateAvailability().let {
            if (mainState.state.value.appUpdateState.isCanceled()) {
                false
            } else {
                it
            }
        }
    }

    // Checks in priority order and returns the first match. For example, with a download started
    // and an update required, it returns null, because the download-started case comes first, so
    // no lower dialog is shown. Only the chosen branch runs its side effect.
    suspend fun determineDialog(): DialogType? {
        val isInAppUpdateRequired = isInAppUpdateRequired()
        val isDownloadStarted = mainState.state.value.appUpdateState == AppUpdateState.DOWNLOAD_STARTED
        val isDownloadCompleted = mainState.state.value.appUpdateState == AppUpdateState.DOWNLOAD_COMPLETED
        val unreadMessage = unreadMessageStore.subject.value ?: UnreadMessage.NotDisplay
        val jobChangeIntentionDialogState = runBlocking {
            jobChangeIntentionDialogStateStore.stream.first()
        }
        val shouldShowAppReviewDialog = appReviewDialogSubViewModel.shouldShowAppReviewDialog
        // True only when the stored recommendation state's first value is ReadyToShow.
        val showPremiumRecommendation = showPremiumRecommendationStateLocalRepositoryReader.observePremiumRecommendationState().first() ==
            ShowPremiumRecommendationState.ReadyToShow
        // The review request is consumed here even when a higher case wins, so the review prompt
        // is not offered again on a later call unless the sub view model sets the flag again.
        appReviewDialogSubViewModel.shouldShowAppReviewDialog = false
        val loginInfo = prinoDorInfo
        return when {
            loginInfo != null -> when (loginInfo) {
                is PrinoDorInfo.ForSp -> DialogType.AccountLinkForSp(loginInfo)
                is PrinoDorInfo.ForPc -> DialogType.AccountLinkForPc(loginInfo)
            }

            isDownloadCompleted -> DialogType.RestartAndUpdateDialog

            // A download in progress shows no dialog and blocks every lower case.
            isDownloadStarted -> null

            isInAppUpdateRequired -> DialogType.InAppUpdateDialog

            showPremiumRecommendation -> {
                // The use case runs only when this branch is chosen.
                showPremiumRecommendationIfNeedUseCase()
                DialogType.ShowPremiumRecommendation
            }

            unreadMessage is UnreadMessage.Display -> DialogType.UnreadMessage(unreadMessage)

            // This case and the next match only on the card exchange tab; on other tabs they fall
            // through.
            jobChangeIntentionDialogState == JobChangeIntentionDialogState.SHOW &&
                mainState.state.value.currentTab == MainTab2.CARD_EXCHANGE -> DialogType.JobChangeIntention

            (jobDescriptionSuggestStore.subject.value ?: JobDescriptionSuggest.NotDisplay) is JobDescriptionSuggest.Display &&
                mainState.state.value.currentTab == MainTab2.CARD_EXCHANGE -> {
                // The subject is read again here; the branch condition has just seen Display.
                val suggest = (jobDescriptionSuggestStore.subject.value ?: JobDescriptionSuggest.NotDisplay)
                    as JobDescriptionSuggest.Display
                DialogType.JobDescriptionSuggest(suggest.jobDescription)
            }

            shouldShowAppReviewDialog -> {
                // Marked as displayed in the sub view model at the moment the prompt is chosen.
                appReviewDialogSubViewModel.onAppReviewDialogDisplayed()
                DialogType.StoreReviewPrompt
            }

            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener added in init, so the update manager stops calling back into this
        // view model.
        inAppUpdateManager.appUpdateManager.unregisterListener(listener)
    }

    companion object {
        /**
         * The saved-state key under which mainState keeps MainState, so the state can come back
         * when the process is recreated.
         */
        private const val KEY_STATE = "KEY_STATE"
    }

    // Each value selects one flag of requireConfirmPermissionState in clearOpenTrigger.
    enum class OpenTrigger {
        TOUCH,
        NOTIFICATION,
        ;
    }
}
