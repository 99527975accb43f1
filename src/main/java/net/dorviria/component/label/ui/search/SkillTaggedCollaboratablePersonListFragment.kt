/*
 * Hosts the skill-tagged collaboratable person list. The injected adapter is passed to addChild in
 * onCreate and disposed in onDestroy, so its store subscription lasts for the fragment's whole
 * lifetime, not just its view's. Each new view gets the same adapter instance. The view's empty
 * message is filled with fixed text.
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
import javax.inject.Inject
import net.dorviria.R

class SkillTaggedCollaboratablePersonListFragment : DaggerFragment(),
        DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var skillTaggedCollaboratablePersonListAdapter: SkillTaggedCollaboratablePersonListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(skillTaggedCollaboratablePersonListAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_skill_tagged_collaboratable_person_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view gets the same adapter and its current
        // list.
        view.findViewById<RecyclerView>(R.id.list).adapter =
                this@SkillTaggedCollaboratablePersonListFragment.skillTaggedCollaboratablePersonListAdapter
        // Sets only the text; this code does not decide when the message shows.
        view.findViewById<TextView>(R.id.empty_message).text = getString(R.string.skill_tag_search_message_no_person_collaboratable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the adapter's store subscription along with the group.
        dispose()
    }
}
