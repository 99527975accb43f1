/*
 * One tab page that lists people through the injected SkillTaggedPersonListAdapter attached to the
 * fragment's RecyclerView. The adapter is added as a child of this fragment's DisposableContainer,
 * so its subscriptions belong to that group. The empty-state text is set to the my-network message
 * when the view is created.
 */
package net.dorviria.component.label.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R

class SkillTaggedPersonListFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var skillTaggedPersonListAdapter: SkillTaggedPersonListAdapter

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so the adapter is added once per fragment
        // instance and not again each time the view is rebuilt.
        addChild(skillTaggedPersonListAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_skill_tagged_person_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).apply {
            adapter = skillTaggedPersonListAdapter
        }
        // Only the message text is set here; this code does not change whether the message is
        // visible.
        view.findViewById<TextView>(R.id.empty_message).run {
            setText(getString(R.string.skill_tag_search_message_no_person_my_network))
        }
    }
}
