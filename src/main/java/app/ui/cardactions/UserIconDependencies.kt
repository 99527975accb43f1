/*
 * Pairs the profile icon binder with the profile screen listener.
 */
package app.ui.cardactions

import app.mypage.ProfileScreenListener
import app.presentation.ProfileIconBinder

class UserIconDependencies(
    val userIconImageBinder: ProfileIconBinder,
    val actions: ProfileScreenListener,
)
