/*
 * Backs an NFC write settings screen by holding authorization, user ID, write progress, NFC
 * availability and error flags in separate state flows. The flows are merged into one
 * TalmeRelState through TalmeRelStateFactory, which picks a dialog by priority and decides whether
 * the write button is enabled. The helper objects and the two coroutines launched at init all
 * receive the view model itself, so they can read and update the shared flows. NFC availability is
 * checked once, when the view model is constructed.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionlog2.ActionLogger
import velvevio.combine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mycard.UserStatusFlags
import nfc.NfcContextHolder
import nfc.NfcWriter
import talmerel.NfcStatus
import talmerel.SettingEventListener
import talmerel.TalmeRelAuthCoroutine
import talmerel.TalmeRelInitCoroutine
import talmerel.SettingResetActions
import talmerel.SettingStateReset
import talmerel.WriteState
import app.startup.UserStatusSyncUseCase
import caldatia.GetMyVirtualCardUseCase

class TalmeRelViewModel(
    val getMyVirtualCardUseCase: GetMyVirtualCardUseCase,
    val loadUserStatusUseCase: UserStatusSyncUseCase,
    userStatusStore: UserStatusFlags,
    val nfcWriter: NfcWriter,
    val nfcFeature: NfcContextHolder,
    val actionLogger: ActionLogger
) : ViewModel() {

    /**
     * Null means authorization is not yet known: the factory shows no unauthorized dialog for
     * null, only for false, but still keeps the button disabled.
     */
    val _isAuthorized = MutableStateFlow<Boolean?>(null)

    val _userId = MutableStateFlow<String?>(null)

    val _writeState = MutableStateFlow(WriteState.INITIAL)

    /**
     * Runs checkNfcAvailability during construction, which works because nfcFeature is a
     * constructor property and is already set.
     */
    val _nfcAvailability = MutableStateFlow(checkNfcAvailability())

    val _hasConnectionError = MutableStateFlow(false)

    /**
     * When true, this hides all four alert dialogs but has no effect on whether the write button
     * is enabled.
     */
    val _isErrorDismissed = MutableStateFlow(false)

    val writeState get() = _writeState

    val isErrorDismissed get() = _isErrorDismissed

    val userId get() = _userId

    val nfcAvailability get() = _nfcAvailability

    val events get() = _events

    /**
     * These helpers receive the view model before uiState and _events further down are
     * initialized, so they must not read those properties while they are being constructed.
     */
    val writeEventListener = SettingEventListener(this)

    val dialogStateReset = SettingStateReset(this)

    val nfcStateManager = SettingResetActions(this)

    val externalMethodWrapper = TalmeRelWrapper(this)

    /**
     * Eager sharing starts collecting in viewModelScope at once. The initial value is built from
     * the flows' current values, so uiState is already consistent before the first combined
     * emission.
     */
    val uiState: StateFlow<TalmeRelState> = combine(
        _isAuthorized,
        _userId,
        _writeState,
        _nfcAvailability,
        _hasConnectionError,
        _isErrorDismissed,
    ) { isAuthorized, userId, writeState, nfcAvailability, hasConnectionError, isErrorDismissed ->
        TalmeRelStateFactory.createUiState(isAuthorized, userId, writeState, nfcAvailability, hasConnectionError, isErrorDismissed)
    }
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = TalmeRelStateFactory.createUiState(
            isAuthorized = _isAuthorized.value,
            userId = _userId.value,
            writeState = _writeState.value,
            nfcAvailability = _nfcAvailability.value,
            hasConnectionError = _hasConnectionError.value,
            isErrorDismissed = _isErrorDismissed.value
        )
    )

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped.
     */
    val _events = MutableSharedFlow<Any>()
    val eventFlow = _events.asSharedFlow()

    init {
        // Both blocks start here, after every property above is initialized.
        viewModelScope.launch(block = TalmeRelInitCoroutine(this))
        viewModelScope.launch(block = TalmeRelAuthCoroutine(this, userStatusStore))
    }

    object TalmeRelStateFactory {
        fun createUiState(
            isAuthorized: Boolean?,
            userId: String?,
            writeState: WriteState,
            nfcAvailability: NfcStatus,
            hasConnectionError: Boolean,
            isErrorDismissed: Boolean
        ): TalmeRelState {
            // Alerts take priority in the order written. For example, with DISABLED NFC and
            // isAuthorized false, NFC_DISABLED_ERROR is shown; once the error is dismissed with
            // writeState WRITE_READY, the result is WriteReady.
            val dialog = when {
                // NFC未対応 (エラーが閉じられていなければ最優先で表示)
                !isErrorDismissed && nfcAvailability == NfcStatus.UNSUPPORTED ->
                    DialogType.Alert.UNSUPPORTED_DEVICE_ERROR
                // NFC無効 (エラーが閉じられていなければ次に優先)
                !isErrorDismissed && nfcAvailability == NfcStatus.DISABLED ->
                    DialogType.Alert.NFC_DISABLED_ERROR
                // 未認可
                !isErrorDismissed && isAuthorized == false ->
                    DialogType.Alert.UNAUTHORIZED_ERROR
                // 書き込み情報取得失敗
                !isErrorDismissed && hasConnectionError ->
                    DialogType.Alert.CONNECTION_ERROR

                // 通常の書き込み状態に応じたダイアログ
                else -> when (writeState) {
                    WriteState.WRITE_COMPLETE -> DialogType.WriteComplete
                    WriteState.WRITING, WriteState.WRITE_READY -> DialogType.WriteReady
                    WriteState.WRITE_ERROR -> DialogType.Alert.WRITE_ERROR
                    // No dialog is shown before any write has started.
                    WriteState.INITIAL -> null
                }
            }

            // ボタンの有効無効判定は isErrorDismissed を考慮しない
            // NFCが有効、認可済み、IDが存在している場合のみ有効
            val isWriteButtonEnabled =
                nfcAvailability == NfcStatus.ENABLED &&
                    isAuthorized == true &&
                    userId != null

            // Because the button needs ENABLED NFC and a true authorization, the only dialogs that
            // can appear alongside an enabled button are the connection error or the write-state
            // dialogs.
            return TalmeRelState(
                isWriteButtonEnabled = isWriteButtonEnabled,
                dialogType = dialog
            )
        }
    }

    /**
     * NFC対応状況のチェック
     */
    fun checkNfcAvailability(): NfcStatus {
        val packageManager = nfcFeature.context.packageManager

        // NFCハードウェアがあるかチェック
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            return NfcStatus.UNSUPPORTED
        }

        // NFCアダプタが存在するかチェック
        val nfcAdapter = NfcAdapter.getDefaultAdapter(nfcFeature.context)
        // A device can report the NFC feature and still have no default adapter; that case also
        // counts as unsupported.
        if (nfcAdapter == null) {
            return NfcStatus.UNSUPPORTED
        }

        // NFCが有効になっているかチェック
        val checkNfcAdapter = NfcAdapter.getDefaultAdapter(nfcFeature.context)
            ?: throw IllegalStateException("NFC adapter is null, might be unsupported device")
        // The result reflects the adapter's enabled state at the moment of the call.
        return when {
            checkNfcAdapter.isEnabled -> NfcStatus.ENABLED
            else -> NfcStatus.DISABLED
        }
    }
}
