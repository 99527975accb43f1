/*
 * Carries the one LabelEditActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.LabelEditActivity

class LabelEditActivityModule(
    val activity: LabelEditActivity,
)
