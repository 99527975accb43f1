/*
 * Bundles a user list item renderer with a select-people-to-label listener in one value holder.
 */
package app.createpost.click

import app.label.ui.SelectPeopleToLabelListener
import app.ui.aldanor.UserListItemRenderer

class LabellingDependencies(
    val binder: UserListItemRenderer,
    val store: SelectPeopleToLabelListener
)
