/*
 * Dagger module holding the MyPageFragment that the injector factory wraps on each call.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.MyPageFragment

@Module
class MyPageFragmentModule(
    val fragment: MyPageFragment
)
