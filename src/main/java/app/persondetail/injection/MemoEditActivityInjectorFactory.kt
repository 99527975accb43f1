/*
 * Builds the MemoEditActivity injector from the parent component and a MemoEditActivityModule
 * holding the activity.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.ComponentReferenceD as MemoEditActivitySubcomponentFactory
import app.injection3.MemoEditInjector
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity

/**
 * create casts this to MemoEditActivitySubcomponentFactory, so subclasses must also be that type.
 */
abstract class MemoEditActivityInjectorFactory : AndroidInjector.Factory<MemoEditActivity> {
    // The generated subclass holds the parent component.
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: MemoEditActivity) =
            MemoEditInjector(
                (this as MemoEditActivitySubcomponentFactory).component,
                MemoEditActivityModule(activity)
            ) as AndroidInjector<MemoEditActivity>
}
