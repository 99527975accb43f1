/*
 * Builds the OnlineExchangedPersonViewActivity injector from the subclass's appComponent and a
 * module created around the activity on each call. Each injector is therefore bound to one
 * activity instance.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.OnlineExchangedPersonViewActivityInjector
import injection.OnlineExchangedPersonViewActivityInjectorFactoryImpl
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity

abstract class OnlineExchangedPersonViewActivityInjectorFactory : AndroidInjector.Factory<OnlineExchangedPersonViewActivity> {
    final override fun create(activity: OnlineExchangedPersonViewActivity): AndroidInjector<OnlineExchangedPersonViewActivity> {
        val module = OnlineExchangedPersonViewActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as OnlineExchangedPersonViewActivityInjectorFactoryImpl
        // No cast is applied because the constructor's type already satisfies the declared return
        // type.
        return OnlineExchangedPersonViewActivityInjector(factory.appComponent, module)
    }
}
