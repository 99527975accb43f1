/*
 * Declares the factory type only; create stays abstract for subclasses.
 */
package myPage.injection

import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity

abstract class EditJobDescriptionActivityInjectorFactory : AndroidInjector.Factory<EditJobDescriptionActivity>
