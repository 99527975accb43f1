/*
 * Derives the touch exchange state (a CytaTiaState) from the primary card, OS version,
 * permissions, Bluetooth and location, and combines it with badge counts, the permission progress
 * flag and scheduled events into one viewState for the screen. mutableExchangeState is the shared
 * hub: init keeps it current from Bluetooth and card changes, checkLocationSettings and
 * dismissDialog rewrite it, and it gates both the detector start/stop combine in init and the
 * token and exchange jobs in observeCaldaTia. Properties are initialized top to bottom, so each
 * default argument of computeExchangeState reads only properties declared above its caller. When
 * the ViewModel is cleared, any held exchange token is handed to a background worker for
 * revocation.
 */
package net.dorviria.component.cytatia

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.realmcache.CareerDateRepository
import app.startup.UnreadBadgeCountUseCase
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import touch.BluetoothStateDependencies
import touch.TouchDetectionDependencies
import eventdialog.ScheduledEvent
import app.usecase.event.LoadScheduledEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.R
import net.dorviria.usecase.smartexchange.RevokeTokenWorker
import net.dorviria.usecase.smartexchange.TouchErrorMonitoringUseCase
import permissions.PermissionsHelper
import app.mycard2.MyPrimaryCardState
import app.mycard2.MyPrimaryCardStore
import exchange.SmartExchangeToken
import touchevent.TouchEventReceiver
import caldatia.GetMyVirtualCardUseCase
import caldatia.IssueTokenUseCase
import caldatia.TouchDetectionStarter
import caldatia.TouchDetectionStopper
import caldatia.CaldaTiaUseCase
import cytatia.touch.MenuState
import cytatia.touch.launchErrorMonitoring
import cytatia.touch.CaldaTiaViewState

/**
 * The context is cast to Application for AndroidViewModel, so passing any other Context throws
 * ClassCastException at construction.
 */
class CaldaTiaViewModel(
    context: Context,
    myPrimaryCardStore: MyPrimaryCardStore,
    unreadBadgeCountsStore: CareerDateRepository,
    val unreadBadgeCountsUseCase: UnreadBadgeCountUseCase,
    val caldaTiaUseCase: CaldaTiaUseCase,
    val issueTokenUseCase: IssueTokenUseCase,
    caldaTiaDetectingStatusDevicesStore: TouchDetectionDependencies,
    private val enableCaldaTiaUseCase: TouchDetectionStarter,
    private val disableCaldaTiaUseCase: TouchDetectionStopper,
    bluetoothStateStore: BluetoothStateDependencies,
    internal val touchErrorMonitoringUseCase: TouchErrorMonitoringUseCase,
    internal val getMyVirtualCardUseCase: GetMyVirtualCardUseCase,
    internal val loadScheduledEventUseCase: LoadScheduledEventUseCase,
) : AndroidViewModel(context as Application) {

    /**
     * Started eagerly so that .value, read by computeExchangeState's defaults, is current even
     * when nothing observes it. The seed is read directly from the adapter and is false when there
     * is no BluetoothManager or adapter.
     */
    val isBluetoothEnabled: StateFlow<Boolean> = bluetoothStateStore.isBluetoothEnabledFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        getApplication<Application>().getSystemService(BluetoothManager::class.java)
            ?.adapter?.isEnabled ?: false,
    )

    /**
     * Null means the location check has not produced a result yet; computeExchangeState treats
     * null as "not off", so only an explicit false blocks Enabled.
     */
    val isLocationFeatureEnabled = MutableStateFlow<Boolean?>(null)

    /**
     * Null until the store first emits, and kept alive for five seconds after the last subscriber
     * leaves. With a null card, computeExchangeState skips both card checks.
     */
    private val myPrimaryCardState: StateFlow<MyPrimaryCardState?> = myPrimaryCardStore.primaryCardStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // The dialog is passed explicitly: the state flow it would be read from does not exist yet here.
    val mutableExchangeState = MutableStateFlow(computeExchangeState(shownDialog = null))

    val isRequestingPermission = MutableStateFlow(false)

    internal val scheduledEventList = MutableStateFlow<List<ScheduledEvent>>(emptyList())

    /**
     * WhileSubscribed() without a timeout stops the upstream combine as soon as the last
     * subscriber leaves; until all five sources have emitted, subscribers see the seed with zero
     * badge counts and no card.
     */
    val viewState: StateFlow<CaldaTiaViewState> =
        combine(
            unreadBadgeCountsStore.observeUnreadBadgeCounts().asFlow(),
            myPrimaryCardState,
            mutableExchangeState,
            isRequestingPermission,
            scheduledEventList
        ) { unreadBadgeCounts, primaryCard, exchangeState, isRequestingPermission, scheduledEventList ->
            CaldaTiaViewState(
                menuState = MenuState(unreadBadgeCounts.talkUnreadNum, unreadBadgeCounts.newsUnreadNum),
                primaryCard = primaryCard,
                exchangeState = exchangeState,
                isShowProgress = isRequestingPermission,
                scheduledEvents = scheduledEventList,
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                CaldaTiaViewState(
                    menuState = MenuState(0, 0),
                    primaryCard = null,
                    exchangeState = computeExchangeState(),
                    isShowProgress = false,
                    scheduledEvents = emptyList(),
                ),
            )

    /**
     * No replay and no buffer: emit suspends until current collectors take the value, and a value
     * emitted while nobody collects is lost.
     */
    val exchangeEvents = MutableSharedFlow<CaldaTiaAction>()
    val exchangeEventFlow: SharedFlow<CaldaTiaAction> = exchangeEvents.asSharedFlow()
    internal val errorEvents = MutableSharedFlow<Unit>()
    val errorEventFlow: SharedFlow<Unit> = errorEvents.asSharedFlow()
    val isDetectingStatus = MutableStateFlow(false)
    /**
     * Read only in onCleared, where a non-null token is queued for revocation.
     */
    val exchangeToken = MutableStateFlow<SmartExchangeToken?>(null)
    /**
     * Set to true by requestDetection and never reset here, so after the first request detection
     * depends only on the other three inputs.
     */
    val isDetectionRequested = MutableStateFlow(false)

    init {
        // The detector should run only when exchange is Enabled, detection was requested, and
        // either a device reports detecting or isDetectingStatus is set. Example: Enabled,
        // requested, no device, not detecting gives false, so the stopper runs.
        // distinctUntilChanged calls the starter or stopper only when that result flips, although
        // the first result always calls one of them. Changes inside Enabled, such as a new
        // shownDialog, leave the result unchanged.
        combine(
            caldaTiaDetectingStatusDevicesStore.detectingStatusFlow(),
            isDetectingStatus,
            isDetectionRequested,
            mutableExchangeState,
        ) { hasDetectingDevice, isDetecting, isRequested, exchangeState ->
            exchangeState is CytaTiaState.Enabled && isRequested && (hasDetectingDevice || isDetecting)
        }
            .distinctUntilChanged()
            .onEach { shouldDetect ->
                if (shouldDetect) enableCaldaTiaUseCase() else disableCaldaTiaUseCase()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // filterNotNull holds off recomputing until the card is loaded. The result overwrites
        // mutableExchangeState, keeping any dialog shown by an Enabled state and the current
        // location flag through computeExchangeState's defaults.
        combine(
            bluetoothStateStore.isBluetoothEnabledFlow().distinctUntilChanged(),
            myPrimaryCardState.filterNotNull(),
        ) { isBluetoothEnabled, primaryCard ->
            computeExchangeState(isBluetoothEnabled = isBluetoothEnabled, primaryCard = primaryCard)
        }
            .onEach { mutableExchangeState.value = it }
            .launchIn(viewModelScope)

        // Runs on IO in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            launchErrorMonitoring()
        }

        viewModelScope.launch {
            // Loaded once per ViewModel and never refreshed here. A failed load leaves an empty list.
            scheduledEventList.value = loadScheduledEventUseCase().getOrDefault(emptyList())
        }
    }

    /**
     * Each value from events goes to receiver.onReceive in the order it arrives; the call suspends
     * until events completes, or until the caller is cancelled.
     */
    private suspend fun collectTouchEvents(events: Flow<*>, receiver: TouchEventReceiver) {
        channelFlow<Unit> {
            events.collect { receiver.onReceive(it) }
        }.collect()
    }

    /**
     * Only Enabled and RequiredFeatureOff carry a shownDialog; every other state is left as it is.
     */
    fun dismissDialog() {
        when (val state = mutableExchangeState.value) {
            is CytaTiaState.Enabled -> mutableExchangeState.value = state.copy(shownDialog = null)
            is CytaTiaState.RequiredFeatureOff -> mutableExchangeState.value = state.copy(shownDialog = null)
            is CytaTiaState.PermissionNotGranted,
            is CytaTiaState.Disabled,
            CytaTiaState.Idle,
            is CytaTiaState.CardNotActivated -> Unit
        }
    }

    fun requestDetection() {
        isDetectionRequested.value = true
    }

    /**
     * Runs while the host activity is started. Whenever exchange is Enabled and detection is on
     * (the combine in init starts the detector then), it keeps an exchange token fresh
     * (TokenMonitorJob) and tries the touch exchange with it (CaldaTiaJob); both stop when that
     * ends or the activity stops.
     */
    suspend fun observeCaldaTia(activity: FragmentActivity) {
        // With collectFlow, each new value cancels the coroutineScope of the value before. When
        // shouldExchange turns false, both jobs launched for true are cancelled; a false value
        // launches nothing.
        combine(mutableExchangeState, isDetectingStatus) { state, isDetecting -> isDetecting && state is CytaTiaState.Enabled }
            .distinctUntilChanged()
            .collectFlow { scope, shouldExchange ->
                if (shouldExchange) {
                    // Both jobs share the per-value scope, so they start and stop together.
                    scope.launch(Dispatchers.IO) { TokenMonitorJob(this@CaldaTiaViewModel)(this) }
                    scope.launch(Dispatchers.IO) { CaldaTiaJob(this@CaldaTiaViewModel)(this) }
                }
            }
    }

    /** Hands each value to block in its own scope; a newer value cancels the work of the one before. */
    internal suspend fun <T> Flow<T>.collectFlow(block: suspend (CoroutineScope, T) -> Unit) =
        collectLatest { value -> coroutineScope { block(this, value) } }

    /** Asks the host screen, which collects errorEventFlow, to show the QR code exchange dialog. */
    suspend fun showQrCode() {
        // Like exchangeEvents, this has no buffer, so the request is lost if no screen is
        // collecting at that moment.
        errorEvents.emit(Unit)
    }

    /** Ends the touch-detecting display of an Enabled state; other states stay as they are. */
    suspend fun disableExchangeState() = ExchangeStateReset(this)(false)

    /** Shares the online card URL, or goes back through BackAction when it cannot be had. */
    suspend fun shareOnlineUrl() = ShareUrlSuspendLambda(this)()

    /** Hands the tapped action to the fragment, which collects exchangeEventFlow. */
    fun onScreenSelected(screenType: CaldaTiaAction) {
        // Launched in viewModelScope so a non-suspending UI callback can emit; the action is
        // dropped if the fragment is not collecting.
        viewModelScope.launch {
            exchangeEvents.emit(screenType)
        }
    }

    fun checkLocationSettings(activity: FragmentActivity) {
        // The settings check runs only on Android 11 and below, where computeExchangeState also
        // asks for the location feature in RequiredFeatureOff.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            val settingsClient = LocationServices.getSettingsClient(activity)
            val task = settingsClient.checkLocationSettings(LocationSettingsRequest.Builder().build())
            // The result arrives asynchronously, so the state is recomputed inside each listener,
            // after the flag has been set.
            task.addOnSuccessListener {
                isLocationFeatureEnabled.value = true
                mutableExchangeState.value = computeExchangeState()
            }
            task.addOnFailureListener {
                isLocationFeatureEnabled.value = false
                mutableExchangeState.value = computeExchangeState()
            }
            return
        }
        // Newer versions skip the check, so isLocationFeatureEnabled keeps its value, null unless set earlier.
        mutableExchangeState.value = computeExchangeState()
    }

    /**
     * Checks run in a fixed order: a card that is updating gives Idle, then a card that is not
     * activated gives CardNotActivated, and only then are the OS level, permissions, Bluetooth and
     * location checked. Example: on Android 11 with all permissions, Bluetooth on and location
     * false, the result is RequiredFeatureOff with needsLocationFeature true. Below Android 10, an
     * active card always leads to Disabled.
     */
    internal fun computeExchangeState(
        isBluetoothEnabled: Boolean = this.isBluetoothEnabled.value,
        isLocationEnabled: Boolean? = isLocationFeatureEnabled.value,
        primaryCard: MyPrimaryCardState? = myPrimaryCardState.value,
        shownDialog: ExchangeOutcome? = (mutableExchangeState.value as? CytaTiaState.Enabled)?.shownDialog,
    ): CytaTiaState {
        return when {
            primaryCard?.isUpdating == true -> CytaTiaState.Idle
            primaryCard?.isActivated == false -> {
                CytaTiaState.CardNotActivated(
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                            CytaTiaState.CardNotActivated.NeedActivateCardMessage.EnabledOSVersionCaldaTia
                        else ->
                            CytaTiaState.CardNotActivated.NeedActivateCardMessage.DisableOdSVersionCaldaTia
                    }
                )
            }

            // The permission kind follows the OS level: Bluetooth permissions on Android 12 and
            // later, and the location permission on Android 10 and 11.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> if (!PermissionsHelper.hasAllPermissions(getApplication())) {
                CytaTiaState.PermissionNotGranted(
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                            CytaTiaState.PermissionNotGranted.PermissionKind.BluetoothPermissions
                        else -> CytaTiaState.PermissionNotGranted.PermissionKind.LocationPermission
                    }
                )
            } else if (isBluetoothEnabled && isLocationEnabled != false) {
                // A new Enabled state always starts with isTouchDetecting false and carries over
                // the dialog passed in.
                CytaTiaState.Enabled(isTouchDetecting = false, shownDialog = shownDialog)
            } else CytaTiaState.RequiredFeatureOff(
                needsLocationFeature = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R,
                shownDialog = null,
            )

            else -> CytaTiaState.Disabled(
                errorTitle = R.string.touch_exchange_error_tile_title_unsupported,
                errorDescription = R.string.touch_exchange_error_tile_description_unsupported,
            )
        }
    }

    /**
     * viewModelScope is cancelled at this point, so the revocation is handed to WorkManager, which
     * runs it independently of this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        exchangeToken.value?.let { token ->
            val application = getApplication<Application>()
            val inputData = Data.Builder()
                .putString("KEY_TOKEN", token.token)
                .putString("KEY_PUBLISHED_AT", token.publishedAt)
            // The expiry key is omitted when the token has no expiry; otherwise it holds the
            // expiry's time value.
            token.expiredAt?.let { inputData.putLong("KEY_EXPIRED_AT", it.time) }
            val request = OneTimeWorkRequest.Builder(RevokeTokenWorker::class.java)
                .setInputData(inputData.build())
                .build()
            WorkManager.getInstance(application).beginWith(request).enqueue()
        }
    }
}
