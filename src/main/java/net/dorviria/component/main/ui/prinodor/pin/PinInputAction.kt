package net.dorviria.component.main.ui.prinodor.pin

import net.dorviria.domain.prinodor.CreateAuthParameter

/**
 * The result of the PIN step. Only SuccessAction carries the parameter for creating the auth.
 */
sealed interface PinInputAction {
    data class SuccessAction(val createAuthParameter: CreateAuthParameter) : PinInputAction
    data object CancelAction : PinInputAction
}
