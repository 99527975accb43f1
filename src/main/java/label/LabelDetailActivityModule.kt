/*
 * Carries the one LabelDetailActivity that its injector is built for.
 */
package label

import net.dorviria.component.label.ui.LabelDetailActivity

class LabelDetailActivityModule(
    val activity: LabelDetailActivity,
)
