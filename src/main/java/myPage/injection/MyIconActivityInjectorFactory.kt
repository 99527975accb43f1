/*
 * Builds MyIconActivityInjector from the component of MyIconActivityInjectorFactoryImpl; the
 * concrete factory must be that type, or the cast throws ClassCastException.
 */
package myPage.injection

import app.injection3.MyIconActivityInjector
import app.injection3.MyIconActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.MyIconActivity

abstract class MyIconActivityInjectorFactory : AndroidInjector.Factory<MyIconActivity> {
    override fun create(activity: MyIconActivity): AndroidInjector<MyIconActivity> =
        (this as MyIconActivityInjectorFactoryImpl).component
            .run { MyIconActivityInjector(this) as AndroidInjector<MyIconActivity> }
}
