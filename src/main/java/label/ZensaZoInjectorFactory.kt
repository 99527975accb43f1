package label

import app.injection3.ZensaZoInjector
import app.injection3.ZensaZoInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.attach.ZensaZoActivity

abstract class ZensaZoInjectorFactory : AndroidInjector.Factory<ZensaZoActivity> {

    /**
     * Makes a new injector per activity from the app component; the cast throws unless this is a
     * ZensaZoInjectorFactoryImpl.
     */
    override fun create(activity: ZensaZoActivity): AndroidInjector<ZensaZoActivity> {
        val module = ZensaZoActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as ZensaZoInjectorFactoryImpl
        return ZensaZoInjector(factory.appComponent, module)
    }

}
