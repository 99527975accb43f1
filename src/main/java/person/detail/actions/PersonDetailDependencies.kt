/*
 * Bundles the context, contact actions, detail action handler, action logger and icon binder into
 * one object. ClickHandler casts its host to this type for kind 0 clicks.
 */
package person.detail.actions

import android.content.Context
import app.actionlog2.ActionLogger
import app.presentation.ProfileIconBinder
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

internal class PersonDetailDependencies(
    context: Context,
    basicActions: PersonContactActions,
    actions: PersonDetailActionHandler,
    actionLogger: ActionLogger,
    userIconImageBinder: ProfileIconBinder,
) {
    val basicActions = basicActions
    val context: Context = context
    val actions = actions
    val actionLogger = actionLogger
    /**
     * The constructor's userIconImageBinder is exposed under the name avatarImageBinder.
     */
    val avatarImageBinder = userIconImageBinder
}
