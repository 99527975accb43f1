/*
 * Creates the injector for the authentication code screen as a DelegatingInjector built from the
 * component and the constant 2; any concrete subclass must also implement ComponentBindingB for
 * the cast to succeed.
 */
package app.di.onboarding

import dagger.android.AndroidInjector
import app.injection3.ComponentBindingB
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import app.profile.DelegatingInjector

internal abstract class SendAuthenticationCodeInjectorBinding :
    AndroidInjector.Factory<SendAuthenticationCodeActivity> {
    final override fun create(activity: SendAuthenticationCodeActivity): AndroidInjector<SendAuthenticationCodeActivity> {
        return DelegatingInjector(
            (this as ComponentBindingB)
                .component,
            2,
        ) as AndroidInjector<SendAuthenticationCodeActivity>
    }
}
