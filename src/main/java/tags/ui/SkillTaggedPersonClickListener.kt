/*
 * Handles a tap on a skill-tagged person row. It logs a fixed index through the adapter's optional
 * presenter, then passes the person's id to the adapter's listener with relation EIGHT_USER.
 */
package tags.ui

import android.view.View
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListAdapter
import enums.UserRelation
import app.tagging.PersonListItem

class SkillTaggedPersonClickListener(
    private val adapter: SkillTaggedCollaboratablePersonListAdapter,
    private val personListItem: PersonListItem.Content
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.optionalPresenter.logIndex(999018013)
        adapter.listener.onTapUserListItem(personListItem.personId, UserRelation.EIGHT_USER)
    }
}
