/*
 * Holds a UserListItemBinder2 as its only property, which is public.
 */
package ui.userlist

import app.ui.aldanor.UserListItemBinder2

class UserListItemHolder(val userListItemViewBinder: UserListItemBinder2)
