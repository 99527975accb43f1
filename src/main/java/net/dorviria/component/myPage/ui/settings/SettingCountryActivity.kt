/*
 * Lets the user pick their country from a list and saves the choice after a confirmation dialog.
 * Loading of the available countries starts in onCreate, and the injected adapter fills the
 * RecyclerView. A row tap reaches selectCountry, which puts the country code into the dialog's
 * arguments. A positive click in onDialogClicked reads the code back and runs the save use case. A
 * subscription to the dispatcher's events for that use case closes the screen when saving ends,
 * and it is disposed in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.core.data.country.CountriesStore
import app.core.data.runner.execute
import app.core.data.runner.executeWithParams
import app.core.data.usecase.AccountActions.UseCaseEventItem
import app.core.data.usecase.ExecutionMode
import app.core.data.usecase.UseCaseDispatcher
import app.core.data.user.UserStatusStore
import app.core.domain.feature.mypage.country.LoadAvailableCountriesUseCase
import app.core.domain.feature.mypage.country.SaveCountryUseCase
import app.core.ui.common.ViewHelper.setupActionBar
import app.core.util.rx.dispose.AutoDisposable
import app.core.util.rx.dispose.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.util.SettingDividerItemDecoration

class SettingCountryActivity :
    DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    SelectCountryViewHolder.CountrySelectListener,
    AlertDialogFragment.DialogClickListener {

    @Inject
    lateinit var loadAvailableCountriesUseCase: LoadAvailableCountriesUseCase

    @Inject
    lateinit var saveCountryUseCase: SaveCountryUseCase

    @Inject
    lateinit var selectCountryAdapter: SelectCountryAdapter

    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher

    @Inject
    lateinit var userStatusStore: UserStatusStore

    @Inject
    lateinit var countriesStore: CountriesStore

    /**
     * Looked up lazily, so it must not be read before setContentView has inflated the layout.
     */
    private val countryList by lazy { findViewById<RecyclerView>(R.id.select_country_list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting_country)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.setupActionBar(true, R.string.v8_fragment_settings_country_title)

        // Loading starts before the adapter is attached to the list.
        loadAvailableCountriesUseCase.execute(ExecutionMode.DELAYED)

        countryList.adapter = selectCountryAdapter
        // Registers the adapter with this activity's auto-dispose delegate, so the adapter is tied
        // to the same dispose() call in onDestroy.
        addChild(selectCountryAdapter)
        countryList.addItemDecoration(SettingDividerItemDecoration(countryList.context))

        // Close the screen once saving the country has finished, whether it succeeded or failed
        autoDispose(
            useCaseDispatcher
                .events()
                .filter { it.useCase == saveCountryUseCase }
                .subscribe { event ->
                    when (event) {
                        is UseCaseEventItem.NewCardRequested,
                        is UseCaseEventItem.ErrorEvent -> {
                            finish()
                        }
                        else -> Unit
                    }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the dispatcher subscription, so events that arrive after destruction cannot
        // call finish().
        dispose()
    }

    override fun onDialogClicked(
        tag: String?,
        bundle: Bundle?,
        button: Int,
        isChecked: Boolean
    ) {
        // Only the confirmation dialog's tag is handled, and clicks from any other dialog are
        // ignored.
        when (tag) {
            DIALOG_CONFIRM -> {
                // The negative button does nothing, and the screen stays open so another country
                // can be chosen.
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    // The code comes from the arguments set in selectCountry. A missing bundle or
                    // code throws instead of saving nothing.
                    saveCountryUseCase.executeWithParams(
                        bundle?.getString(KEY_COUNTRY_CODE) ?: throw IllegalArgumentException(),
                        true,
                        executionMode = ExecutionMode.DELAYED
                    )
                }
            }
        }
    }

    /**
     * Cancelling the dialog leaves the current country unchanged and the screen open.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow closes the screen without saving.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called through CountrySelectListener when a row is tapped. It only asks for confirmation and
     * saves nothing itself.
     */
    override fun selectCountry(countryItem: SelectCountryAdapter.CountryItem) {
        val dialog = AlertDialogFragment.Builder()
            .apply {
                message = getString(R.string.v8_fragment_select_country_alert_message, countryItem.name)
                positiveButtonRes = R.string.v8_dialog_button_ok_string
                negativeButtonRes = R.string.v8_dialog_button_cancel_string
                // The code travels in the dialog arguments so onDialogClicked can read it back
                // under KEY_COUNTRY_CODE.
                setArguments(Bundle().apply {
                    putString(KEY_COUNTRY_CODE, countryItem.code)
                })
            }
            .build()
        // The DIALOG_CONFIRM tag is what onDialogClicked matches to route the click to the save.
        dialog.show(supportFragmentManager, DIALOG_CONFIRM)
    }

    companion object {
        const val DIALOG_CONFIRM = "DIALOG_CONFIRM"
        const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
    }
}
