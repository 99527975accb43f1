package app.postdetail

import android.view.View
import app.label.ui.TagItem
import app.post.PostNavigator
import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.detail.ActionButton
import net.dorviria.domain.tag.TagId
import app.feed.post.EventSharePostItem
import app.feed.post.UpdatedSkillTagPostItem
import onAir.ui.ReminderDependencies
import app.cardimage.UrlOpener

// kind selects the click action; target and argument are cast according to it
class PostDetailClickListener(val kind: Int, val target: Any, val argument: Any) : View.OnClickListener {
    /**
     * Each branch casts target and argument without checking, so pairing a kind with the wrong
     * types throws ClassCastException on click, not at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binder = target as PostDetailSharePostItemBinder
                val item = argument as EventSharePostItem
                // PostDetailSharePostItemBinder creates kind 0 with itself as target and the bound
                // post item as argument.
                PostNavigator.OnAirEventNavigation.openOnAirEventDetail(binder.postDetailActions, item.onAirEventId)
            }
            1 -> {
                val adapter = target as CandidateLabelListAdapter<TagId>
                val content = argument as TagItem.TagItemContent<TagId>
                adapter.actions.attachLabel(content.labelId)
            }
            2 -> {
                // PostDetailSkillPersonBinder creates kind 2 for a tagged person's row: it opens that profile.
                val binder = target as PostDetailSkillPersonBinder
                val person = argument as UpdatedSkillTagPostItem.SkillTaggedPerson
                binder.postItemListActions.openPersonProfile(person.personId)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and is handled as an event application.
                val action = target as ActionButton.EventApplication
                val deps = argument as ReminderDependencies
                deps.actionLogger.logWithMap(ActionId(5003000111L), mapOf("event_id" to action.onAirEventId.value.toString()))
                UrlOpener.open(deps.applicationContext, action.applicationUrl)
            }
        }
    }
}
