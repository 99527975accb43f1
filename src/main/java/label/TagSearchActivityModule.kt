/*
 * Carries the one TagSearchActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.search.TagSearchActivity

class TagSearchActivityModule(
    val activity: TagSearchActivity,
)
