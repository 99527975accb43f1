/*
 * Carries the fragment given to MemoDetailFragmentInjectorFactory.create into createInjector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment

class MemoDetailFragmentModule(
    val fragment: MemoDetailFragment
)
