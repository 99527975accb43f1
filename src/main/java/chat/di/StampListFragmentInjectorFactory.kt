/*
 * Returns a StampListMembersInjector built from the subclass's appComponent alone. The fragment
 * argument is ignored.
 */
package chat.di

import dagger.android.AndroidInjector
import injection.StampListFragmentInjectorFactoryImpl
import net.dorviria.component.chat.ui.room.StampListFragment
import onair2.StampListMembersInjector

abstract class StampListFragmentInjectorFactory : AndroidInjector.Factory<StampListFragment> {
    final override fun create(fragment: StampListFragment): AndroidInjector<StampListFragment> {
        // The generated subclass carries the parent components.
        val factory = this as StampListFragmentInjectorFactoryImpl
        // This is returned without a cast, so StampListMembersInjector already implements
        // AndroidInjector<StampListFragment>.
        return StampListMembersInjector(factory.appComponent)
    }
}
