/*
 * Holds one UserListItemBinder2 instance as a read-only property.
 */
package app.binding2

import app.ui.aldanor.UserListItemBinder2

class BinderHolder(val binder: UserListItemBinder2)
