/*
 * Builds the LoginErrorDialogFragment injector by casting itself to ComponentBinding6 and wrapping
 * that component in LoginErrorAndSentAuthMailInjector with selector 0; the fragment is unused, and
 * a subclass that is not a ComponentBinding6 fails with ClassCastException.
 */
package di

import dagger.android.AndroidInjector
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import app.injection3.ComponentBinding6
import app.injection3.LoginErrorAndSentAuthMailInjector

abstract class LoginErrorDialogModule : AndroidInjector.Factory<LoginErrorDialogFragment> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(fragment: LoginErrorDialogFragment): AndroidInjector<LoginErrorDialogFragment> {
        val binding = this as ComponentBinding6
        return LoginErrorAndSentAuthMailInjector(binding.component, 0) as AndroidInjector<LoginErrorDialogFragment>
    }
}
