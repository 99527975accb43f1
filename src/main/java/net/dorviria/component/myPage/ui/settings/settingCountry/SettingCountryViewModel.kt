/*
 * Holds the country setting screen's state and drives the save of the chosen country. On creation
 * it starts loading the available countries, copies the stored list into countries, saves each new
 * selection and rebuilds the item list from the list, the current code and the selection. Only
 * selectCountry and dismissSaveCountryDialog change the dialog field. Results of a save go out
 * through events. The selection is written from outside, and nothing in this class writes it.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.country.LoadAvailableCountries
import app.country3.SaveCountryCodeUseCase
import app.datasource.realm.RealmEntityList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mycard.UserStatusFlags
import kotlinx.coroutines.rx3.asFlow

class SettingCountryViewModel(
    val countriesStore: RealmEntityList,
    val userStatusStore: UserStatusFlags,
    private val loadAvailableCountriesForSettingCountryUseCase: LoadAvailableCountries,
    private val saveCountryCodeUseCase: SaveCountryCodeUseCase,
) : ViewModel() {

    val mutableUiState = MutableStateFlow(SettingCountryViewState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * No replay and no buffer, so emit waits until each current collector has taken the effect. If
     * there are no collectors, the effect is dropped.
     */
    private val mutableEvents = MutableSharedFlow<SettingCountryEffect>()
    val events = mutableEvents.asSharedFlow()

    val countries = MutableStateFlow<List<SettingCountryViewState.Country>>(emptyList())
    /**
     * Read once from userStatusStore at construction, and nothing here updates it later.
     */
    val currentCountryCode = MutableStateFlow(userStatusStore.value.country)
    /**
     * Null means no pick yet, so items are marked by the current code. For example, with the list
     * JP and US and a current code of JP, JP is marked. After US is selected, only US is marked.
     */
    val selectedCountryCode = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // The load runs in its own coroutine, so the observers below start without waiting.
            // Its result is discarded, and the list reaches the screen only through
            // countriesStore.
            loadAvailableCountriesForSettingCountryUseCase()
        }
        // Each change of the stored list re-reads it whole.
        countriesStore.observeChanges().map { countriesStore.map { SettingCountryViewState.Country(it) } }.asFlow()
            .onEach { countries.value = it }
            .launchIn(viewModelScope)
        // Each distinct non-null selection is saved. Re-selecting the same code does not save
        // again, because a StateFlow skips equal values. Failure shows an error and closes the
        // screen; success only closes it.
        viewModelScope.launch {
            selectedCountryCode.filterNotNull().collect { code ->
                mutableUiState.update { it.copy(inProgress = true) }
                // The effect is emitted before inProgress is cleared. Because emit waits for
                // collectors, the flag stays true until the activity has taken the effect.
                saveCountryCodeUseCase(code)
                    .onFailure { mutableEvents.emit(SettingCountryEffect.ShowErrorAndFinish) }
                    .onSuccess { mutableEvents.emit(SettingCountryEffect.Finish) }
                // Cleared after either outcome.
                mutableUiState.update { it.copy(inProgress = false) }
            }
        }
        // Rebuilds the screen state whenever the list, the current or the selected country changes
        combine(countries, currentCountryCode, selectedCountryCode) { countries, currentCountryCode, selectedCountryCode ->
            mutableUiState.value.copy(countryItemList = countries.map { SettingCountryViewState.CountryItem(it, it.code == (selectedCountryCode ?: currentCountryCode)) })
        }
            .onEach { mutableUiState.value = it }
            .launchIn(viewModelScope)
    }

    /** A tapped country only opens the save dialog. */
    fun selectCountry(country: SettingCountryViewState.Country) {
        // Only the dialog field changes, so the list and its marked item stay as they were until a
        // country is confirmed.
        mutableUiState.value = mutableUiState.value.copy(saveCountryAlertDialog = SettingCountryViewState.SaveCountryAlertDialog(country))
    }

    fun dismissSaveCountryDialog() {
        // Clears the dialog only and leaves selectedCountryCode alone.
        mutableUiState.value = mutableUiState.value.copy(saveCountryAlertDialog = null)
    }

    class Factory(
        val countriesStore: RealmEntityList,
        val userStatusStore: UserStatusFlags,
        private val loadAvailableCountriesForSettingCountryUseCase: LoadAvailableCountries,
        private val saveCountryCodeUseCase: SaveCountryCodeUseCase
    ) : ViewModelProvider.Factory {
        /**
         * A SettingCountryViewModel is built whatever modelClass asks for, and the cast to T is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingCountryViewModel(
                countriesStore,
                userStatusStore,
                loadAvailableCountriesForSettingCountryUseCase,
                saveCountryCodeUseCase,
            ) as T
        }
    }
}
