/*
 * Carries the one LabelCreateActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.LabelCreateActivity

class LabelCreateActivityModule(
    val activity: LabelCreateActivity,
)
