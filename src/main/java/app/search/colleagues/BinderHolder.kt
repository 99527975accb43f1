/*
 * Holds one UserListItemBinder2 instance in a read-only property.
 */
package app.search.colleagues

import app.ui.aldanor.UserListItemBinder2

class BinderHolder(
    val binder: UserListItemBinder2
)
