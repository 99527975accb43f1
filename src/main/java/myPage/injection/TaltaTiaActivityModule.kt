/*
 * Dagger module holding the TaltaTiaActivity given to its constructor.
 */
package myPage.injection

import dagger.Module
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity

@Module
class TaltaTiaActivityModule(
    val activity: TaltaTiaActivity
)
