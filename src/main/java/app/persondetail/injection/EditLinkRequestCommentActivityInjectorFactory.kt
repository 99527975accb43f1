/*
 * Builds the EditLinkRequestCommentActivity injector from the parent component and an
 * EditLinkRequestCommentActivityModule holding the activity.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.ViewModelSubcomponentImpl as EditLinkRequestCommentActivitySubcomponentFactory
import app.installations.FileLockHolder as EditLinkRequestCommentActivityInjector
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity

/**
 * create casts this to EditLinkRequestCommentActivitySubcomponentFactory, so a concrete subclass
 * that is not also that type makes create throw ClassCastException.
 */
abstract class EditLinkRequestCommentActivityInjectorFactory : AndroidInjector.Factory<EditLinkRequestCommentActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: EditLinkRequestCommentActivity) =
            EditLinkRequestCommentActivityInjector(
                (this as EditLinkRequestCommentActivitySubcomponentFactory).component,
                EditLinkRequestCommentActivityModule(activity)
            )
}
