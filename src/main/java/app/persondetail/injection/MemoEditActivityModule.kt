/*
 * Carries the activity given to MemoEditActivityInjectorFactory.create into its injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.memo.MemoEditActivity

class MemoEditActivityModule(
    val activity: MemoEditActivity
)
