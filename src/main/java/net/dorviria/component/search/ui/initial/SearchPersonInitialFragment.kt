/*
 * Hosts the initial search page. It receives the adapter, a feature provider and a view model
 * factory by injection, and it feeds the view model's items into the adapter while the view is
 * started. It handles the skill-tag actions by starting activities.
 */
package net.dorviria.component.search.ui.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import velvevio.launchWithLifecycle
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.search.databinding.FragmentSearchPersonInitialBinding
import net.dorviria.domain.skill.SkillTag

class SearchPersonInitialFragment : DaggerFragment(),
    SearchPersonSkillTagBinder.SkillTagActions {

    @Inject
    lateinit var adapter: SearchPersonInitialAdapter

    @Inject
    lateinit var intentResolver: FeatureProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens in onCreateView after injection has set
     * viewModelFactory.
     */
    private val viewModel: SearchPersonInitialViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentSearchPersonInitialBinding.inflate(inflater, container, false)
        binding.list.adapter = adapter
        // Collection is bound to the view's lifecycle at STARTED, not to the fragment's. Each
        // emitted list goes through submitList, which diffs it against the current list.
        viewModel.items
            .onEach { adapter.submitList(it) }
            .launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        return binding.root
    }

    override fun openSkillTagAllList() {
        requireActivity().startActivity(
            intentResolver.flowFeature.createTagSearchIntent(),
        )
    }

    /**
     * Opens the person list for one tapped tag and builds the intent with the feature provider's
     * context.
     */
    override fun openSkillTagList(skillTag: SkillTag) {
        requireActivity().startActivity(
            SkillTaggedPersonListActivity.createIntent(
                intentResolver.flowFeature.context,
                skillTag,
                true,
            ),
        )
    }
}
