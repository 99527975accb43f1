/*
 * Shows the main card menu screen in a Compose view and reports the outcome to the parent through
 * fragment results. The view model is built lazily from three values that must be in the
 * fragment's arguments bundle. Its event flow is collected with the view lifecycle at the STARTED
 * state. A completed order update shows a toast and sets the updated result. A dismissal sets only
 * the dismissed result. Each result carries an empty bundle.
 */
package net.dorviria.component.personDetail.ui.profile.maincardmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.android.support.DaggerFragment
import velvevio.launchWithLifecycle
import javax.inject.Inject
import app.util4.Preconditions
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import app.ui.profilecard.UpdateOrderAction
import unnamed.ProfileMainCardMenuScreenHolder

/**
 * プロフィール画面のメインカードメニューを表示し, 結果をFragment Resultで返す画面
 */
class ProfileMainCardMenuFragment : DaggerFragment() {

    @Inject
    internal lateinit var viewModelFactory: ProfileMainCardMenuViewModel.Factory.AssistedFactory

    /**
     * Built on first access, so the arguments must be set before then. Each of the three values is
     * read with its expected type and passed through Preconditions.requireNonNullValue before
     * reaching the factory.
     */
    private val viewModel: ProfileMainCardMenuViewModel by viewModels {
        viewModelFactory.createFactory(
            personId = Preconditions.requireNonNullValue(BundleCompat.getParcelable(requireArguments(), KEY_PERSON_ID, PersonId::class.java)),
            targetPersonId = Preconditions.requireNonNullValue(BundleCompat.getParcelable(requireArguments(), KEY_TARGET_FRIEND_CARD_PERSON_ID, PersonId::class.java)),
            cardKind = Preconditions.requireNonNullValue(BundleCompat.getSerializable(requireArguments(), KEY_CARD_KIND, CardKind::class.java))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.events.onEach {
            when (it) {
                UpdateOrderAction.COMPLETE_UPDATE_ORDER -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.shared_friend_card_update_order_success_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Listeners registered for RESULT_KEY_UPDATED receive an empty bundle, so the
                    // key alone carries the outcome.
                    setFragmentResult(
                        RESULT_KEY_UPDATED,
                        Bundle()
                    )
                }
                UpdateOrderAction.DISMISS_UPDATE_ORDER -> {
                    setFragmentResult(
                        RESULT_KEY_DISMISSED,
                        Bundle()
                    )
                }
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProfileMainCardMenuScreenHolder(
                    viewModel = viewModel
                )
            }
        }
    }

    companion object {
        private const val TAG = "ProfileMainCardMenuFragment"
        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_TARGET_FRIEND_CARD_PERSON_ID = "KEY_TARGET_FRIEND_CARD_PERSON_ID"
        private const val KEY_CARD_KIND = "KEY_CARD_KIND"
        const val RESULT_KEY_DISMISSED = "RESULT_KEY_DISMISSED"
        const val RESULT_KEY_UPDATED = "RESULT_KEY_UPDATED"
        /**
         * Passed in the arguments as a Serializable under KEY_CARD_KIND and forwarded to the view
         * model factory.
         */
        enum class CardKind {
            MAIN_FRIEND_CARD, SUB_PROFILE_CARD
        }
    }
}
