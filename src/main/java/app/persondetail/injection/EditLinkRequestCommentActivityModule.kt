/*
 * Carries the activity given to EditLinkRequestCommentActivityInjectorFactory.create into its
 * injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity

class EditLinkRequestCommentActivityModule(
    val activity: EditLinkRequestCommentActivity
)
