/*
 * Hosts the login mail address setting screen. It gets its view model through the injected factory
 * and renders the Compose screen from the view model's state flow and listener objects. It reacts
 * to the view model's one-shot events by finishing itself or posting a network error toast.
 */
package net.dorviria.component.myPage.ui.settings.loginMailAddress

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import compose.EightTheme
import dagger.android.support.DaggerAppCompatActivity
import velvevio.collectIn
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import login.mail.setting.LoginMailAddressSettingState
import login.mail.setting.LoginMailAddressSettingScreen as loginMailAddressSettingScreen
import net.dorviria.R
import app.cardimage.ShowToastRunnable

class LoginMailAddressSettingActivity : DaggerAppCompatActivity() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Resolved lazily on first access. The factory is filled in by Dagger injection during
   * super.onCreate, so the view model must not be touched before that call.
   */
  private val viewModel: LoginMailAddressSettingViewModel by viewModels<LoginMailAddressSettingViewModel> {
    viewModelFactory
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // One-shot events from the view model, handled while the screen is started
    viewModel.events.onEach { event ->
      when (event) {
          is LoginMailAddressSettingEvent.FinishEvent -> finish()
          is LoginMailAddressSettingEvent.ShowNetworkErrorToastEvent -> {
            val message: String =
                this@LoginMailAddressSettingActivity.getString(R.string.v8_common_error_no_internet_connection)
            // The message is read from resources first. The runnable built from it and
            // Toast.LENGTH_SHORT is then posted to the main looper, so it runs on the main thread
            // after the current event is handled.
            Handler(Looper.getMainLooper()).post(
                ShowToastRunnable(
                    this@LoginMailAddressSettingActivity,
                    message,
                    Toast.LENGTH_SHORT)
            )
          }
      }
    }.collectIn(lifecycle, Lifecycle.State.STARTED)

    setContent {
        EightTheme {
          // Each new value of the view model's state flow recomposes the screen with the rebuilt
          // state.
          val uiState: LoginMailAddressSettingState
              by viewModel.uiStateFlow.collectAsState()
          loginMailAddressSettingScreen(
              uiState,
              viewModel.eventListener,
              viewModel.passwordListener,
              viewModel.placeholderListener
          )
        }
    }
  }
}
