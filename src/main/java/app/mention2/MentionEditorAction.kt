/*
 * One Function0 class serves two unrelated actions, chosen by kind. Kind 0 selects a range in the
 * mention editor; any other value logs an impression of a post item through the binder's logger.
 */
package app.mention2

import app.feed.post.PastCardAddPostItem
import app.mention.suggest.IntBounds
import app.ui.action2.PersonPostItemBinder
import app.ui.aldanor.AvatarViewFinder
import kotlin.jvm.internal.Ref
import net.dorviria.common.ui.mention.MentionCandidatesActions

class MentionEditorAction(
    private val kind: Int, private val owner: Any, private val argument: Any
) : Function0<Unit> {

    override fun invoke() {
        val kind = this.kind
        if (kind == 0) {
            val actions: MentionCandidatesActions = this.owner as MentionCandidatesActions
            val area: MentionEditor = actions.mentionEditView
            // Visibility is captured before the cursor is hidden, so only an editor whose cursor
            // was showing gets the posted AvatarViewFinder follow-up.
            val fromPosition = area.isCursorVisible()
            area.setCursorVisible(false)
            // argument must be a Ref.ObjectRef whose element is already an IntBounds. The element
            // is read at invoke time, so writes to the ref made before then are seen.
            val range = (argument as Ref.ObjectRef<*>).element as IntBounds
            area.setSelection(range.start, range.end)
            if (fromPosition) {
                area.post(AvatarViewFinder(actions, 9))
            }
        } else {
            val binder = this.owner as PersonPostItemBinder
            binder.impressionLogger
                .log(argument as PastCardAddPostItem)
        }
    }

}
