/*
 * Groups a person-list item action handler with a UserListItemBinder2 in one value holder.
 */
package app.createpost.click

import app.ui.aldanor.UserListItemBinder2

class LabelActions(
    val action: PersonListItemActionHandler,
    val binder: UserListItemBinder2
)
