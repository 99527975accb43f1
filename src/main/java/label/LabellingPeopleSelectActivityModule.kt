/*
 * Carries the one LabellingPeopleSelectActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.LabellingPeopleSelectActivity

class LabellingPeopleSelectActivityModule(
    val activity: LabellingPeopleSelectActivity,
)
