/*
 * Groups what skill tag items need for binding: a profile icon binder, an action logger, and
 * callbacks for opening one tag's list or the full list.
 */
package net.dorviria.component.search.ui.initial

import app.actionlog2.ActionLogger
import net.dorviria.domain.skill.SkillTag
import app.presentation.ProfileIconBinder

public class SearchPersonSkillTagBinder public constructor(
    public val userIconImageBinder: ProfileIconBinder,
    public val actions: SkillTagActions,
    public val actionLogger: ActionLogger
) {

    public interface SkillTagActions {

        public fun openSkillTagList(skillTag: SkillTag)

        public fun openSkillTagAllList()
    }
}
