/*
 * Hosts the Compose edit screen for one memo and closes itself when the view model says so. The
 * person id and memo id are read lazily from the intent extras and handed to an injected factory
 * creator, which builds the view model on first access inside setContent. One-shot effects from
 * the view model either post a toast and finish, or just finish. Back presses go to the view
 * model, so leaving the screen is decided there and comes back as one of those effects.
 */
package net.dorviria.component.personDetail.ui.ralrinex.edit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import app.cardimage.ShowToastRunnable
import compose.AppTheme
import dagger.android.support.DaggerAppCompatActivity
import velvevio.collectWithLifecycle
import javax.inject.Inject
import json.requireNonNullValue
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import app.personDetail.ralriNex.EditRalriNexEffect
import app.personDetail.ralriNex.EditRalriNexScreenHolder

class EditRalriNexActivity : DaggerAppCompatActivity() {

    @Inject internal lateinit var factoryCreator: EditRalriNexViewModel.Factory.FactoryCreator

    /**
     * Lazy, so the intent is read only on first access, which happens when the view model factory
     * is created.
     */
    internal val personId by lazy {
        val personId = IntentCompat.getParcelableExtra(intent, KEY_PERSON_ID, PersonId::class.java)
        requireNonNullValue(personId)
        personId
    }
    internal val ralriNexId by lazy {
        val ralriNexId = IntentCompat.getParcelableExtra(intent, KEY_SHARED_MEMO_ID, RalriNexId::class.java)
        requireNonNullValue(ralriNexId)
        ralriNexId
    }

    /**
     * The factory and both ids are resolved only when viewModel is first read, here from the
     * composable in onCreate.
     */
    private val viewModel: EditRalriNexViewModel by viewModels {
        factoryCreator.createFactory(personId, ralriNexId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                EditRalriNexScreenHolder(viewModel = viewModel)
            }
        }

        // events has no replay, so an effect emitted while this collection is not active is not
        // delivered later.
        viewModel.events.onEach { effect ->
            when (effect) {
                EditRalriNexEffect.SHOW_SUCCESS_TOAST_AND_FINISH -> {
                    // Posting to the main looper runs the toast after the activity has called
                    // finish().
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, getString(R.string.shared_memo_update_success)))
                    finish()
                }
                EditRalriNexEffect.SHOW_DELETED_TOAST_AND_FINISH -> {
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, getString(R.string.shared_memo_delete_success)))
                    finish()
                }
                EditRalriNexEffect.FINISH_ACTIVITY -> finish()
            }
        }.collectWithLifecycle(lifecycle, minActiveState = Lifecycle.State.STARTED)

        // This enabled callback replaces the default back behaviour, so back never finishes the
        // activity by itself.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.backPressedAction.onClickBack()
        }
    }

    companion object {
        /**
         * KEY_SHARED_MEMO_ID carries the RalriNexId extra.
         */
        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_SHARED_MEMO_ID = "KEY_SHARED_MEMO_ID"
    }
}
