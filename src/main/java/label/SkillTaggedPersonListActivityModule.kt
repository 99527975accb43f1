/*
 * Carries the one SkillTaggedPersonListActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity

class SkillTaggedPersonListActivityModule(
    val activity: SkillTaggedPersonListActivity,
)
