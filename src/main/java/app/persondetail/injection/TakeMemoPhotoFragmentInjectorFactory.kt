/*
 * Abstract AndroidInjector.Factory for TakeMemoPhotoFragment; subclasses implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment

abstract class TakeMemoPhotoFragmentInjectorFactory : AndroidInjector.Factory<TakeMemoPhotoFragment>
