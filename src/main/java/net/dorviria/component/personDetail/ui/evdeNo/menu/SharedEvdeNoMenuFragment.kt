/*
 * Hosts a Compose menu screen as a fragment laid over the activity's content, backed by a view
 * model shared at activity scope. show() adds the fragment with the shown person id in its
 * arguments. That id is read lazily and passed to the injected factory that builds the view model.
 * While the view is at least STARTED, the fragment listens for order-update results and shows a
 * toast only on success.
 */
package net.dorviria.component.personDetail.ui.evdeNo.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import evdeno.menu.dialog.UpdateOrderResult
import dagger.android.support.DaggerFragment
import velvevio.collectIn
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.domain.person.PersonId

class SharedEvdeNoMenuFragment : DaggerFragment() {

    @Inject
    internal lateinit var viewModelFactory: SharedEvdeNoMenuViewModel.Factory.AssistedFactory

    /**
     * Read on first access. It throws if there are no arguments or the id is absent, so the
     * fragment has to be created through show().
     */
    internal val showPersonId: PersonId by lazy {
        val personId = BundleCompat.getParcelable(requireArguments(), KEY_SHOWN_PERSON_ID, PersonId::class.java)
        requireNotNull(personId) { "${KEY_SHOWN_PERSON_ID}は必須です。" }
    }

    /**
     * Scoped to the activity, so the factory and this id are used only when the activity has no
     * instance yet. Later fragments reuse the existing one.
     */
    private val viewModel: SharedEvdeNoMenuViewModel by activityViewModels(
        factoryProducer = { viewModelFactory.create(showPersonId) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Collection is tied to the view lifecycle: it restarts with each new view and pauses
        // below STARTED. Results emitted while nothing is collecting are not delivered here.
        viewModel.events
            .onEach { event ->
                when (event) {
                    // A dismissed order update needs no feedback from this fragment.
                    UpdateOrderResult.DISMISS_UPDATE_ORDER -> Unit
                    UpdateOrderResult.SUCCESS_UPDATE_ORDER -> {
                        // 並び替えの更新が成功したことを表すToastはこのFragmentが担う
                        Toast.makeText(
                            requireContext(),
                            R.string.shared_friend_card_update_order_success_message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            .collectIn(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SharedEvdeNoMenuScreenHolder(
                    viewModel = viewModel,
                )
            }
        }
    }

    companion object {
        private const val KEY_SHOWN_PERSON_ID = "showPersonId"

        const val FRAGMENT_TAG = "SharedEvdeNoMenuFragment"

        fun show(
            fragmentManager: FragmentManager,
            shownPersonId: PersonId,
        ) {
            // A fragment already registered under this tag means the menu is present, so a
            // repeated call adds nothing.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
                return
            }
            SharedEvdeNoMenuFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SHOWN_PERSON_ID, shownPersonId)
                }
            }.also {
                // Added on top of the activity's root content view rather than shown as a dialog.
                // commit() is applied asynchronously.
                fragmentManager.beginTransaction().add(android.R.id.content, it, FRAGMENT_TAG)
                    .commit()
            }
        }
    }
}
