/*
 * Hosts the Compose screen for creating a memo from a template for one person. The person and
 * template ids come from parcelable intent extras and go to an injected factory creator that
 * builds the view model. Back presses go to the view model's listener. Events coming back either
 * show a toast, set a result and finish, or only finish.
 */
package net.dorviria.component.personDetail.ui.ralrinex.create

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import ralrinex.create.CreateRalriNexEvent
import ralrinex.create.CreateSharadMemoScreenHolder
import dagger.android.support.DaggerAppCompatActivity
import velvevio.launchInLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import preconditions.requireNotNullValue
import compose.AppTheme
import app.cardimage.ShowToastRunnable

internal class CreateRalriNexActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var factoryCreator: CreateRalriNexViewModel.Factory.FactoryCreator

    /**
     * This is lazy, so the intent is read only when the factory first needs it. An absent extra
     * fails in requireNotNullValue instead of yielding null.
     */
    internal val personId: PersonId by lazy { resolvePersonId() }
    private val templateId: RalriNexTemplateId by lazy { resolveTemplateId() }
    /**
     * The factory is used only when this activity's ViewModelStore has no instance, so after a
     * rotation the existing view model is reused.
     */
    internal val viewModel: CreateRalriNexViewModel by viewModels { resolveViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CreateSharadMemoScreenHolder(viewModel)
            }
        }
        // The event flow has no replay, so an event emitted while nothing collects here is
        // dropped, not delivered later.
        viewModel.eventFlow.onEach { event ->
            when (event) {
                CreateRalriNexEvent.SHOW_SUCCESS_TOAST_AND_FINISH -> {
                    val toastText = getString(R.string.shared_memo_create_success)
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, toastText, Toast.LENGTH_SHORT))
                    // This must come before finish so that the caller receives result code 100.
                    setResult(ACTIVITY_RESULT_CREATE_MEMO)
                    finish()
                }
                CreateRalriNexEvent.FINISH_ACTIVITY -> {
                    finish()
                }
            }
        }.launchInLifecycle(lifecycle, Lifecycle.State.STARTED)
        // This replaces the default back behaviour: the activity no longer finishes by itself, and
        // the view model decides, for example by emitting FINISH_ACTIVITY.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.listener.onClickBack()
        }
    }

    private fun resolvePersonId(): PersonId {
        val personId = IntentCompat.getParcelableExtra(intent, EXTRA_KEY_PERSON_ID, PersonId::class.java)
        requireNotNullValue(personId)
        return personId
    }

    private fun resolveTemplateId(): RalriNexTemplateId {
        val ralriNexId = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_KEY_SHARED_MEMO_TEMPLATE_ID,
            RalriNexTemplateId::class.java
        )
        requireNotNullValue(ralriNexId)
        return ralriNexId
    }

    internal fun resolveViewModelFactory() = factoryCreator.injectFactory(personId, templateId)

    companion object {

        const val ACTIVITY_RESULT_CREATE_MEMO = 100

        private const val EXTRA_KEY_PERSON_ID = "EXTRA_KEY_PERSON_ID"
        private const val EXTRA_KEY_SHARED_MEMO_TEMPLATE_ID = "EXTRA_KEY_SHARED_MEMO_TEMPLATE_ID"
    }
}
