package label

import app.injection3.MyPageSubcomponentBase
import app.injection3.SolroRiaAttachInjector
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity

abstract class SolroRiaAttachInjectorFactory : AndroidInjector.Factory<SolroRiaAttachActivity> {

    /**
     * Makes a new injector per activity, using the module nested in SolroRiaAttachActivity; the
     * cast throws unless this is a MyPageSubcomponentBase.
     */
    override fun create(activity: SolroRiaAttachActivity): AndroidInjector<SolroRiaAttachActivity> {
        val module = SolroRiaAttachActivity.Module(activity)
        // The generated subclass holds the parent component.
        val factory = this as MyPageSubcomponentBase
        return SolroRiaAttachInjector(factory.appComponent, module)
    }

}
