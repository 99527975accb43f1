/*
 * Reads a person id and relation from the launch intent, shows Compose content built from the
 * activity itself, and handles two event streams only while the activity is at least STARTED. List
 * events either show the shared menu fragment and pass the chosen item to the shared menu view
 * model, or close the screen. Menu results remove the menu fragment, and a successful order update
 * also closes the screen. Both view models are built lazily from injected factories, so they must
 * not be read before injection, which DaggerAppCompatActivity performs during onCreate.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import compose.EightTheme
import dagger.android.support.DaggerAppCompatActivity
import evdeno.menu.dialog.UpdateOrderResult
import velvevio.FlowCollectHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuFragment
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.domain.person.PersonId
import app.person2.UserRelation

class EvdeNoListActivity : DaggerAppCompatActivity() {

    /**
     * The non-null assertion throws if the extra is missing, so the intent has to carry it, as the
     * one from createIntent does.
     */
    internal val personId: PersonId by lazy {
        IntentCompat.getParcelableExtra(intent, KEY_PERSON_ID, PersonId::class.java)!!
    }
    internal val collectedPersonKind: UserRelation by lazy {
        IntentCompat.getSerializableExtra(intent, KEY_COLLECTED_PERSON_KIND, UserRelation::class.java)!!
    }

    @Inject
    internal lateinit var viewModelFactory: EvdeNoListViewModel.Factory.EvdeNoListViewModelAssistedFactory
    /**
     * The factory takes personId and collectedPersonKind, so the first access to the view model
     * also reads both intent extras.
     */
    val viewModel: EvdeNoListViewModel by viewModels {
        this.viewModelFactory.createFactory(this.personId, this.collectedPersonKind)
    }

    @Inject
    internal lateinit var sharedEvdeNoMenuViewModelFactory: SharedEvdeNoMenuViewModel.Factory.AssistedFactory
    private val sharedEvdeNoMenuViewModel: SharedEvdeNoMenuViewModel by viewModels {
        this.sharedEvdeNoMenuViewModelFactory.create(this.personId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EightTheme {
                EvdeNoListContent(this@EvdeNoListActivity)()
            }
        }

        FlowCollectHelper.collectOnLifecycle(
            viewModel.eventFlow.onEach { event ->
                when (event) {
                    is EvdeNoListEvent.OpenMenu -> {
                        // フラグメントを表示させる
                        SharedEvdeNoMenuFragment.show(supportFragmentManager, personId)
                        // The fragment is shown with the activity's personId, while the menu
                        // target uses the event's own personId and main flag.
                        sharedEvdeNoMenuViewModel.setTargetCardMenu(event.personId, event.isSetAsMain)
                    }
                    EvdeNoListEvent.FinishActivity -> {
                        finish()
                    }
                }
            },
            lifecycle,
            Lifecycle.State.STARTED,
        )

        FlowCollectHelper.collectOnLifecycle(
            sharedEvdeNoMenuViewModel.events.onEach { result ->
                when (result) {
                    UpdateOrderResult.DISMISS_UPDATE_ORDER -> removeSharedEvdeNoMenuFragment()
                    UpdateOrderResult.SUCCESS_UPDATE_ORDER -> {
                        removeSharedEvdeNoMenuFragment()
                        finish()
                    }
                }
            },
            lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    private fun removeSharedEvdeNoMenuFragment() {
        // Finds the menu only by this fixed tag, so it is removed only if
        // SharedEvdeNoMenuFragment.show adds it under the same tag; if no fragment is found,
        // nothing happens.
        supportFragmentManager.findFragmentByTag("SharedEvdeNoMenuFragment")?.let {
            // commit schedules the removal on the fragment manager instead of running it at once.
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    companion object {
        private const val KEY_PERSON_ID = "personId"
        private const val KEY_COLLECTED_PERSON_KIND = "personKind"

        /**
         * The only shown place that writes both extras, and the keys are private, so other screens
         * should start this activity through this method.
         */
        fun createIntent(
            context: DaggerAppCompatActivity,
            personId: PersonId,
            personKind: UserRelation,
        ): Intent {
            return Intent(context, EvdeNoListActivity::class.java).apply {
                putExtra(KEY_PERSON_ID, personId)
                putExtra(KEY_COLLECTED_PERSON_KIND, personKind)
            }
        }
    }
}
