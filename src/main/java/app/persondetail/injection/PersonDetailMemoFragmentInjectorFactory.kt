/*
 * Abstract AndroidInjector.Factory for PersonDetailMemoFragment with no body; subclasses implement
 * create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment

abstract class PersonDetailMemoFragmentInjectorFactory : AndroidInjector.Factory<PersonDetailMemoFragment>
