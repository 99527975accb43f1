/*
 * Hosts the country setting screen. It builds its view model through the injected factory, draws
 * the Compose content and acts on one-off effects from the view model's events. Those effects
 * finish the screen, show a server error toast, or do both. Confirming the save dialog goes
 * through onFinishSelectCountry, which starts the save in the view model.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.cardimage.ShowToastRunnable
import compose.EightTheme
import dagger.android.support.DaggerAppCompatActivity
import velvevio.launchWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R

class SettingCountryActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var selectCountryViewModelFactory: SettingCountryViewModel.Factory

    val viewModel: SettingCountryViewModel by viewModels { selectCountryViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EightTheme {
                // The call returns a value that is then invoked inside the theme.
                SettingCountryContent(activity = this)()
            }
        }

        // Effects are collected through launchWithLifecycle with the STARTED state.
        viewModel.events
            .onEach {
                when (it) {
                    is SettingCountryEffect.Finish -> finish()
                    // The toast is queued on the main looper, and the screen stays open.
                    SettingCountryEffect.ShowError -> Handler(Looper.getMainLooper()).post(
                        ShowToastRunnable(
                            context = this,
                            message = getString(R.string.v8_toast_error_server_error_string)
                        )
                    )

                    // finish() runs right after the toast is queued, not after the toast runnable
                    // has run.
                    SettingCountryEffect.ShowErrorAndFinish -> Handler(Looper.getMainLooper()).post(
                        ShowToastRunnable(
                            context = this,
                            message = getString(R.string.v8_toast_error_server_error_string)
                        )
                    ).run { finish() }
                }
            }
            .launchWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    /** Confirming the dialog closes it and hands the code to the view model, which saves it. */
    fun onFinishSelectCountry(country: SettingCountryViewState.Country) {
        // The dialog is closed first. Writing the code on the next line then starts the save in
        // the view model's collector.
        viewModel.dismissSaveCountryDialog()
        viewModel.selectedCountryCode.value = country.code
    }
}
