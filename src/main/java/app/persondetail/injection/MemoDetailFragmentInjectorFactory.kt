/*
 * Wraps each MemoDetailFragment in a MemoDetailFragmentModule and passes it to the subclass's
 * createInjector, which builds the actual injector.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment

abstract class MemoDetailFragmentInjectorFactory : AndroidInjector.Factory<MemoDetailFragment> {
    final override fun create(fragment: MemoDetailFragment) =
            createInjector(MemoDetailFragmentModule(fragment))
    abstract fun createInjector(module: MemoDetailFragmentModule): AndroidInjector<MemoDetailFragment>
}
