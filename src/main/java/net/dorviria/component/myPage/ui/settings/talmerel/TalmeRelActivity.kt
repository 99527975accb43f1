/*
 * Hosts the talmerel screen: it shows TalmeRelScreenHolder backed by an injected view model and
 * reacts to the view model's one-off events for finishing and opening NFC settings. A lifecycle
 * observer keeps NFC foreground dispatch set up for tags that support Ndef or NdefFormatable. Each
 * discovered tag arrives in onNewIntent, where the view model's writeState decides whether to show
 * a suggestion, start writing a URI built from the user id, or ignore the tag. Returning from the
 * system NFC settings re-checks availability and clears the error once NFC is enabled.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.DaggerAppCompatActivity
import velvevio.launchWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.dorviria.nfc.NfcForegroundDispatchLifecycleObserver
import talmerel.NfcStatus
import talmerel.SettingEvent
import talmerel.WriteState
import talmerel.showSuggestButtonSnackBar
import talmerel.writeTag

internal class TalmeRelActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TalmeRelViewModel by viewModels { viewModelFactory }

    /**
     * Created as a property initializer so it is registered before the activity starts. The result
     * code is ignored, and availability is re-read from the device whatever the user did in
     * settings.
     */
    private val nfcSettingActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val nfcStatus = viewModel.checkNfcAvailability()
        viewModel.nfcAvailability.value = nfcStatus
        if (nfcStatus == NfcStatus.ENABLED) {
            viewModel.isErrorDismissed.value = true
        }
    }

    /**
     * Each inner array is a separate tech list, so a tag matches if it supports either Ndef or
     * NdefFormatable.
     */
    internal val nfcForegroundDispatchLifecycleObserver by lazy {
        NfcForegroundDispatchLifecycleObserver(
            this,
            null,
            arrayOf(
                arrayOf(Ndef::class.java.name),
                arrayOf(NdefFormatable::class.java.name),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Events are collected through launchWithLifecycle with the STARTED state.
        viewModel.eventFlow.onEach { event ->
            when (event) {
                SettingEvent.FINISH -> {
                    finish()
                }

                SettingEvent.OPEN_NFC_SETTING -> {
                    // Throws when no activity handles the NFC settings intent; the exception is
                    // recorded instead of crashing the screen.
                    try {
                        nfcSettingActivityResultLauncher.launch(Intent(Settings.ACTION_NFC_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                // The activity takes no action for this event.
                SettingEvent.SHOW_SUGGEST_BUTTON_CLICK_SNACK_BAR -> Unit
            }
        }.launchWithLifecycle(lifecycle, Lifecycle.State.STARTED)

        setContent {
            TalmeRelScreenHolder(viewModel = viewModel)
        }

        lifecycle.addObserver(nfcForegroundDispatchLifecycleObserver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents with any other action are ignored.
        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            // API 33 and later use the typed getParcelableExtra overload; older versions use the
            // deprecated one. A missing tag or a null userId ends handling silently.
            val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            } ?: return
            val userId = viewModel.userId.value ?: return
            when (viewModel.writeState.value) {
                // A tag tapped before the write flow is ready only triggers the suggestion snack
                // bar.
                WriteState.INITIAL -> {
                    viewModel.viewModelScope.launch {
                        viewModel.showSuggestButtonSnackBar()
                    }
                }

                WriteState.WRITE_READY -> {
                    // Set synchronously before the coroutine starts, so a second tag delivered
                    // meanwhile falls into the ignored branch below rather than starting another
                    // write.
                    viewModel.writeState.value = WriteState.WRITING
                    // Appends a flag to any existing query, for example "abc?a=1" becomes
                    // "abc?a=1&my_eight_card=1".
                    val uri = userId.toUri()
                        .buildUpon()
                        .appendQueryParameter("my_eight_card", "1")
                        .build().toString()
                    // Runs in the view model's scope, which outlives recreation of this activity.
                    viewModel.viewModelScope.launch {
                        viewModel.writeTag(tag, uri)
                    }
                }

                // Tags arriving during a write, or while a result is shown, are dropped.
                WriteState.WRITING,
                WriteState.WRITE_COMPLETE,
                WriteState.WRITE_ERROR,
                -> {
                    // do nothing
                }
            }
        }
    }

    companion object
}
