/*
 * Merges the profile name, two boolean flags, the stored card's QR image and a dialog state into
 * one view state held as a StateFlow. Each exchange result from the dispatcher's Rx stream sets
 * the dialog to Show with that result's message and person id.
 * onClickExchangedUserProfileShowButton sends the given id out on profileClicks and then hides the
 * dialog again. The dialog state is written on both of these paths and read by the combined flow.
 */
package net.dorviria.component.cytatia.qrcode

import app.actionlog2.ActionLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import exchange3.ExchangeHandler
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.myprofile2.ProfileStreamSource
import net.dorviria.domain.person.PersonId
import app.gardatec.VirtualCardQrCodeLoader
import app.gardatec.VirtualCardQrCodeSaver
import pririvex.GardaTecQRCodeStore
import pririvex.QrCodeFlow
import imageloading.LoadableImage
import app.qrcode.ui.PririVexViewState

class PririVexViewModel(
    myProfileLocalRepositoryReader: ProfileStreamSource,
    gardaTecQRCodeStore: GardaTecQRCodeStore,
    val refreshExchangeUrlUseCase: VirtualCardQrCodeSaver,
    getSmartExchangeUrlUseCase: VirtualCardQrCodeLoader,
    elvaRenEventDispatcher: ExchangeHandler,
    val actionLogger: ActionLogger
) : ViewModel() {
    /**
     * Both flags start false and are only read here, by the combined flow; as public mutable
     * flows, they can be set from outside.
     */
    val isLoading = MutableStateFlow(value = false)
    val isRefreshing = MutableStateFlow(value = false)

    /**
     * Must stay declared above uiState: property initializers run top to bottom, and combine would
     * otherwise receive a field that is not yet set.
     */
    val state = MutableStateFlow<PririVexState>(value = PririVexState.Hidden)

    /**
     * Default settings give no replay and no buffer, so emit waits until every current collector
     * takes the id, and an id emitted while nothing collects is lost.
     */
    val profileClickRequests = MutableSharedFlow<PersonId>()

    class Factory(
        val myProfileLocalRepositoryReader: ProfileStreamSource,
        val gardaTecQRCodeStore: GardaTecQRCodeStore,
        val refreshSmartExchangeUrlUseCase: VirtualCardQrCodeSaver,
        val getSmartExchangeUrlUseCase: VirtualCardQrCodeLoader,
        val elvaRenEventDispatcher: ExchangeHandler,
        val actionLogger: ActionLogger
    ) : ViewModelProvider.Factory {
        // create ignores modelClass and always builds PririVexViewModel, so this factory is
        // only valid for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PririVexViewModel(
                myProfileLocalRepositoryReader,
                gardaTecQRCodeStore,
                refreshSmartExchangeUrlUseCase,
                getSmartExchangeUrlUseCase,
                elvaRenEventDispatcher,
                actionLogger
            ) as T
        }
    }

    val profileClicks: SharedFlow<PersonId> = profileClickRequests.asSharedFlow()

    /**
     * Eagerly starts collecting as soon as the view model is built, so the state stays current
     * even with no UI observer. The initial value stays until each of the five sources has emitted
     * once, because combine waits for all of them. A profile update that leaves the name unchanged
     * produces nothing, thanks to distinctUntilChanged, and a missing card or image gives a null
     * qrCodeImage.
     */
    val uiState: StateFlow<PririVexViewState> =
        combine(
            myProfileLocalRepositoryReader.getStream().map { it.name }.distinctUntilChanged(),
            isLoading,
            isRefreshing,
            QrCodeFlow(gardaTecQRCodeStore.repository.stream, gardaTecQRCodeStore)
                .map { card ->
                    card?.qrCodeImage?.let {
                        LoadableImage.LoadableImageWithKey(it.placeholderImageResId, it.errorImageResId, it.url)
                    }
                },
            state
        ) { myName, isLoading, isRefreshing, qrCodeImage, pririVexState ->
            // isLoading is raised by the refresh button and holds the confirm dialog up;
            // isRefreshing is set once the QR image has loaded and lets the button refresh.
            PririVexViewState(
                myName = myName,
                showConfirmUpdateDialog = isLoading,
                refreshEnabled = isRefreshing,
                qrCodeImage = qrCodeImage,
                qrCodeExchangedDialogState = pririVexState
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PririVexViewState(
                myName = "",
                showConfirmUpdateDialog = false,
                refreshEnabled = false,
                qrCodeImage = null,
                qrCodeExchangedDialogState = PririVexState.Hidden
            )
        )

    init {
        getSmartExchangeUrlUseCase.subscribe()

        // Collected in viewModelScope until the view model is cleared; each event overwrites the
        // dialog state, so a newer result replaces one that is still showing.
        elvaRenEventDispatcher.result
            .asFlow()
            .onEach { event ->
                state.value = PririVexState.Show(
                    message = event.message,
                    personId = event.personId
                )
            }.launchIn(viewModelScope)
    }

    fun onClickExchangedUserProfileShowButton(personId: PersonId) {
        viewModelScope.launch {
            // Emitting before hiding means the dialog only closes once collectors have received
            // the id.
            profileClickRequests.emit(personId)
            state.value = PririVexState.Hidden
        }
    }
}
