/*
 * Wraps a UserListItemBinder2, exposing it as the read-only binder2 property.
 */
package person.list.dummy

import app.ui.aldanor.UserListItemBinder2

class BinderHolder (
    binder: UserListItemBinder2
){
    val binder2 = binder
}
