/*
 * Builds a MyPageComponent for a MyPageFragment from three values held by the concrete subclass, a
 * module wrapping the fragment and a new ScreenModuleMarker.
 */
package myPage.injection

import dagger.android.AndroidInjector
import di.ScreenModuleMarker
import app.injection3.MyPageComponent
import app.injection3.ProfileSubcomponentImpl as MyPageFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.MyPageFragment

abstract class MyPageFragmentInjectorFactory : AndroidInjector.Factory<MyPageFragment> {
    final override fun create(fragment: MyPageFragment): AndroidInjector<MyPageFragment> {
        val module = MyPageFragmentModule(fragment)
        // The generated subclass carries the parent components.
        val factory = this as MyPageFragmentInjectorFactoryImpl
        // A fresh ScreenModuleMarker is made on every call, so no marker instance is shared
        // between injectors.
        val screenModule = ScreenModuleMarker()
        return MyPageComponent(
            factory.component,
            factory.memberModule,
            factory.pageModule,
            module,
            screenModule,
        )
    }
}
