/*
 * Carries the one SkillTagListFragment that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.search.SkillTagListFragment

class SkillTagListFragmentModule(
    val fragment: SkillTagListFragment,
)
