/*
 * Hosts a person-detail screen that only routes: it reads the PersonId from its intent, builds a
 * PersonDetailViewModel for it and, once started, follows the model's viewKind flow. An
 * OpenPersonDetail value starts the matching person screen and finishes this one. A CloseAction
 * shows a connection-error dialog, and dismissing or clicking that dialog sends the user to the
 * home feed. The initial BackAction does nothing, so the screen waits until the model decides.
 */
package net.dorviria.component.personDetail.ui.person

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import dagger.android.support.DaggerAppCompatActivity
import velvevio.FlowCollectHelper
import intents.FeatureProvider
import javax.inject.Inject
import json.requireNonNullValue
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.person.PersonId
import android.os.Bundle

class PersonDetailActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {
    @Inject
    lateinit var personDetailViewModelFactory: PersonDetailViewModel.AssistedFactory
    /**
     * The PersonId extra must be present; requireNonNullValue checks it before the assisted
     * factory is asked for a factory bound to that id.
     */
    private val viewModel by viewModels<PersonDetailViewModel> {
        val personId = intent.getParcelableExtra<PersonId>(EXTRA_KEY_PERSON_ID)
        requireNonNullValue(personId)
        personDetailViewModelFactory.createFactory(personId)
    }
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    private fun openHome() {
        // The flags clear activities stacked above an existing home instance, and finish drops
        // this screen as well.
        startActivity(
            activityIntentResolver.mailFeature
                .newLoginIntent(MainTab.Feed(null))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    private fun openPersonDetailActivity(action: PersonDetailAction.OpenPersonDetail) {
        startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(action.personId, action.personKind)
        )
        finish()
    }

    private fun showErrorDialog() {
        // The tag check keeps a single dialog when a CloseAction is delivered again, since a state
        // flow hands its current value to every new collector.
        if (supportFragmentManager.findFragmentByTag(DIALOG_ERROR) != null) {
            return
        }
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.common_connection_error_title
                messageId = R.string.common_connection_error_message
                positiveTextId = R.string.common_action_ok
            }
            .build()
            .show(supportFragmentManager, DIALOG_ERROR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is tied to the STARTED state, so actions reach the screen only while it is at
        // least started.
        FlowCollectHelper.collectWithLifecycle(
            viewModel.viewKind.onEach {
                when (it) {
                    PersonDetailAction.BackAction -> {
                        // Do Nothing
                    }
                    is PersonDetailAction.OpenPersonDetail -> {
                        openPersonDetailActivity(it)
                    }
                    PersonDetailAction.CloseAction -> {
                        showErrorDialog()
                    }
                }
            },
            lifecycle,
            Lifecycle.State.STARTED
        )
    }

    /**
     * Cancelling the error dialog leads home just as clicking it does below, whichever button was
     * pressed; other tags are ignored.
     */
    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
        when (tag) {
            DIALOG_ERROR -> openHome()
        }
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, isOptionSelected: Boolean) {
        when (tag) {
            DIALOG_ERROR -> openHome()
        }
    }

    companion object {
        private const val EXTRA_KEY_PERSON_ID = "EXTRA_KEY_PERSON_ID"
        private const val DIALOG_ERROR = "DIALOG_ERROR"

        /** The view-model factory for the screen's person, as the viewModels block builds it. */
        @JvmStatic
        @Suppress("DEPRECATION")
        internal fun provideViewModelFactory(activity: PersonDetailActivity) = with(activity) {
            val personId = intent.getParcelableExtra<PersonId>(EXTRA_KEY_PERSON_ID)
            requireNonNullValue(personId)
            personDetailViewModelFactory.createFactory(personId)
        }
    }
}
