/*
 * Drives PIN entry for verifying a PC device. localState holds the typed PIN, the latest
 * verification result, a status and the next PIN reload time, and uiState maps it for the screen.
 * Starting collection of uiState sets the status to LOADING_DEVICE_VERIFICATIONS. The init
 * collector hands every status change to ControlReloadTimerByStatus and starts loading on that
 * status. verifyPin emits SuccessAction once the device is verified, and the cancel callbacks emit
 * CancelAction, which the activity turns into its result.
 */
package net.dorviria.component.main.ui.prinodor.pin

import accountlink2.AccountLinkPinMissMatchErrorDialogCallbacks
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountlink.AccountLinkForPcPinInputNetworkErrorDialogCallbacks
import app.accountlink.AccountLinkForPcPinInputScreenCallbacks
import app.actionlog.ClickPinInputScreenIncorrectPinDialog
import app.accountlink.AccountLinkForPcPinInputStateFlow
import app.accountlink.AccountLinkForPcPinInputStatusFlow
import app.actionlog2.ActionLogger
import app.local.tag.PersonRealmQuery
import app.auth2.DeviceVerificationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import prinodor.PrinoDorRepository
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.data.lifecycle.ApplicationLifecycleRepository
import net.dorviria.domain.prinodor.CreateAuthParameter
import net.dorviria.domain.prinodor.PrinoDorInfo

@HiltViewModel
class AccountLinkForPcPinInputViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val prinoDorRepository: PrinoDorRepository,
    applicationLifecycleRepository: ApplicationLifecycleRepository,
    val actionLogger: ActionLogger,
) : ViewModel() {

    /** The running PIN reload timer; ControlReloadTimerByStatus and ReloadTimerStateHandler start and cancel it. */
    var pinCodeVerifier: Job? = null

    /**
     * The !! throws if the login info extra is missing, so the view model cannot be created
     * without it.
     */
    val loginInfo: PrinoDorInfo.ForPc =
        savedStateHandle.get<PrinoDorInfo.ForPc>("EXTRA_DIGITAL_CARD_LOGIN_INFO")!!

    internal val localState = MutableStateFlow(LocalState())
    /**
     * Returns the same mutable instance as localState, so writes through it also change uiState
     * and the status collector.
     */
    val localStateFlow: MutableStateFlow<LocalState> get() = localState

    val uiState: StateFlow<AccountLinkForPcPinInputViewState> = AccountLinkForPcPinInputStateFlow(localState)
        .onStart {
            // If the status is already LOADING_DEVICE_VERIFICATIONS, the copy equals the current
            // value and the StateFlow emits nothing, so resubscribing does not start a second
            // load.
            localState.update {
                it.copy(status = LocalState.Status.LOADING_DEVICE_VERIFICATIONS)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AccountLinkForPcPinInputViewState())

    /**
     * No replay, so an action emitted while nothing collects is lost.
     */
    val eventChannel = MutableSharedFlow<PinInputAction>()
    val events: SharedFlow<PinInputAction> = eventChannel.asSharedFlow()

    /**
     * Each entered PIN goes to PersonRealmQuery together with the view model. The second callback
     * cancels the flow.
     */
    val callbacks = AccountLinkForPcPinInputScreenCallbacks(
        { pinCode: String -> PersonRealmQuery(this, 1)(pinCode) },
        { viewModelScope.launch { eventChannel.emit(PinInputAction.CancelAction) } },
    )

    /**
     * Retry clears the PIN and reopens input. The other choice cancels the flow.
     */
    val incorrectPinDialogCallbacks = AccountLinkPinMissMatchErrorDialogCallbacks(
        { retryPinInput() },
        { viewModelScope.launch { eventChannel.emit(PinInputAction.CancelAction) } },
    )

    /**
     * Retry after a network error sets the loading status again, which the init collector turns
     * into a new load.
     */
    val dialogCallbacks = AccountLinkForPcPinInputNetworkErrorDialogCallbacks(
        {
            localState.update {
                it.copy(status = LocalState.Status.LOADING_DEVICE_VERIFICATIONS)
            }
        },
    )

    init {
        // Consecutive equal statuses are dropped, so timer control and loading run once per status
        // change rather than on every localState update.
        AccountLinkForPcPinInputStatusFlow(localState)
            .distinctUntilChanged()
            .onEach { status ->
                ControlReloadTimerByStatus(status, this).invoke()
                // Each time the status moves from something else into
                // LOADING_DEVICE_VERIFICATIONS, one load runs, for example from INITIAL on first
                // collection or from NETWORK_ERROR on retry.
                if (status == LocalState.Status.LOADING_DEVICE_VERIFICATIONS) {
                    loadDeviceVerifications()
                }
            }
            .launchIn(viewModelScope)

        // The PIN reload timer runs only while the application is started.
        applicationLifecycleRepository.lifecycleState
            .onEach { ReloadTimerStateHandler(it, this).invoke() }
            .launchIn(viewModelScope)
    }

    /**
     * Emits the auth parameter once the device is verified; otherwise keeps the result and
     * schedules the next PIN reload time. A failed request switches to the network error state.
     */
    suspend fun verifyPin() {
        // Both ids come from the saved login info. clientId and deviceId are also copied into the
        // auth parameter.
        prinoDorRepository.getDeviceVerifications(loginInfo.clientId, loginInfo.deviceId)
            .onSuccess { result: DeviceVerificationResult ->
                if (result.verified) {
                    eventChannel.emit(
                        PinInputAction.SuccessAction(
                            CreateAuthParameter(
                                responseType = result.responseType,
                                clientId = loginInfo.clientId,
                                state = result.state,
                                callbackUrl = result.callbackUrl,
                                codeChallenge = result.codeChallenge,
                                codeChallengeMethod = result.codeChallengeMethod,
                                returnUrl = result.returnUrl,
                                deviceId = loginInfo.deviceId,
                            )
                        )
                    )
                } else {
                    // pinExpiredInSeconds must be set whenever the result is unverified, or this
                    // throws. For example, 30 gives a reload time 30 seconds from now.
                    localState.update {
                        it.copy(
                            verificationResult = result,
                            nextPinReloadTime = LocalDateTime.now().plusSeconds(result.pinExpiredInSeconds!!.toLong()),
                        )
                    }
                }
            }
            .onFailure {
                // Only the status changes, so verificationResult and nextPinReloadTime keep their
                // previous values.
                localState.update { it.copy(status = LocalState.Status.NETWORK_ERROR) }
            }
    }

    /** The first load: fetches the verifications, then opens the PIN input unless already verified. */
    internal suspend fun loadDeviceVerifications() = LoadInitialVerifications(this).invoke()

    /** Completes the device verification once the entered PIN matched; [state] holds the result. */
    suspend fun postDeviceVerifications(state: LocalState) = EnterPinCodeRequest(this, state).invoke()

    /**
     * The move to INPUT_PIN_CODE reaches the init collector like any other status change, so
     * ControlReloadTimerByStatus sees it.
     */
    fun retryPinInput() {
        localState.update {
            it.copy(currentPinCode = "", status = LocalState.Status.INPUT_PIN_CODE)
        }
        actionLogger.logEvent(ClickPinInputScreenIncorrectPinDialog)
    }

    /**
     * Data class equality lets localState skip updates that change nothing. For example, a copy
     * with an unchanged status emits nothing.
     */
    data class LocalState(
        val currentPinCode: String = "",
        val verificationResult: DeviceVerificationResult? = null,
        val status: Status = Status.INITIAL,
        val nextPinReloadTime: LocalDateTime? = null,
    ) {
        /**
         * Read-only aliases of currentPinCode and verificationResult that return the same values.
         */
        val pinCode: String get() = currentPinCode
        val deviceVerifications: DeviceVerificationResult? get() = verificationResult

        enum class Status {
            /**
             * The default until uiState's first collection switches the status to
             * LOADING_DEVICE_VERIFICATIONS.
             */
            INITIAL,
            LOADING_DEVICE_VERIFICATIONS,
            INPUT_PIN_CODE,
            SHOW_PIN_MISMATCH_ERROR,
            POSTING_DEVICE_VERIFICATIONS,
            NETWORK_ERROR,
        }
    }
}
