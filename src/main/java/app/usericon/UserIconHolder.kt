/*
 * Only carries a ProfileIconBinder, exposed within the module, and has no behavior of its own.
 */
package app.usericon

import app.presentation.ProfileIconBinder

class UserIconHolder(
        internal val userIconImageBinder: ProfileIconBinder) {
}
