/*
 * Hosts the authorization screen: it reads the authorize params from the launch intent, builds the
 * view model from their form id, shows the Compose screen and acts on each effect the view model
 * emits. Back press logs a form-cancel event and finishes. A form-show event is logged only on
 * first creation. When a token is granted, it opens the params' referrer URL in a viewer with the
 * token in the fragment, then closes itself.
 */
package net.dorviria.component.event.entryOption

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import dagger.android.support.DaggerAppCompatActivity
import compose.EightTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import app.entryoption.EntryOptionAccessToken
import app.entryoption.EntryOptionAuthorizeParams
import app.entryoption2.EntryOptionAuthorizationScreenHolder
import velvevio.launchWithLifecycle
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class EntryOptionAuthorizationActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    h30.ScreenMarker {

    @Inject
    lateinit var viewModelFactory: EntryOptionAuthorizationViewModel.Factory.AssistedFactory

    @Inject
    lateinit var activityIntentResolver: intents.FeatureProvider

    @Inject
    lateinit var actionLogger: app.actionlog.ActionLogSink

    /**
     * Lazy, so the intent is read only once the activity has it; the cast throws if the extra is
     * absent or of another type.
     */
    internal val entryOptionAuthorizeParams: EntryOptionAuthorizeParams by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS) as EntryOptionAuthorizeParams
    }

    /**
     * The factory lambda runs only when the view model is first created for this activity, so the
     * injected factory must already be set by the time the view model is first read in onCreate.
     */
    private val entryOptionAuthorizationViewModel by viewModels<EntryOptionAuthorizationViewModel> {
        viewModelFactory.create(entryOptionAuthorizeParams.formId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EightTheme {
                EntryOptionAuthorizationScreenHolder(viewModel = entryOptionAuthorizationViewModel)
            }
        }

        // Intercepts back presses so cancellation is logged with the form id before closing.
        onBackPressedDispatcher.addCallback(this) {
            actionLogger.logEventObject(app.actionlog.FormCancelEvent(entryOptionAuthorizeParams.formId))
            finish()
        }

        entryOptionAuthorizationViewModel
            .effects
            .onEach {
                // The when covers every case of the sealed interface, so a new effect type must
                // get a branch here.
                when (it) {
                    AuthorizationEffect.Finish -> finish()
                    is AuthorizationEffect.OpenEntryOptionFormAndFinish -> openEntryOptionForm(it.token)
                    AuthorizationEffect.ShowNetworkErrorToast -> {
                        Toast.makeText(this, R.string.my_eight_card_connection_error_dialog_body, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            .launchWithLifecycle(lifecycle, Lifecycle.State.STARTED)

        // Null only on first creation, so recreating the activity does not log a second show
        // event.
        if (savedInstanceState == null) {
            actionLogger.logEventObject(app.actionlog.FormShowEvent(entryOptionAuthorizeParams.formId))
        }
    }

    private fun openEntryOptionForm(token: EntryOptionAccessToken) {
        entryOptionAuthorizeParams.run {
            // Referrer 'r' and token 't' give 'r#access_token=t'; the token is carried in the
            // fragment, not the query.
            val url = referrerUrl + "#access_token=" + token.accessToken
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Finishes after starting the viewer so this screen does not stay behind it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions held by the delegated DisposableGroup.
        dispose()
    }

    companion object {

        private const val RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS = "RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS"

        /**
         * Callers build the launch intent here so the extra key stays private; the params travel
         * as a Serializable extra and are read back with getSerializableExtra.
         */
        @JvmStatic
        fun newIntent(context: Context, entryOptionAuthorizeParams: EntryOptionAuthorizeParams): Intent =
            Intent(context, EntryOptionAuthorizationActivity::class.java).apply {
                putExtra(RECEIVE_KEY_ENTRY_OPTION_AUTHORIZE_PARAMS, entryOptionAuthorizeParams)
            }
    }
}
