/*
 * Leaves create abstract, so a concrete subclass must supply the BirthdateRegisterActivity
 * injector.
 */
package myPage.injection

import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity

abstract class BirthdateRegisterActivityInjectorFactory : AndroidInjector.Factory<BirthdateRegisterActivity>
