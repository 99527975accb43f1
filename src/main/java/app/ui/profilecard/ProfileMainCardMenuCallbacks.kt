package app.ui.profilecard

import androidx.compose.runtime.internal.StabilityInferred
import app.lambda.ViewSupplierC
import app.ui.lambdas.AldaNorAltFunction0
import app.ui.lambdas.AldaNorFunction0
import app.ui.lambdas.AldaNorSwitchFunction0
import app.view.ComponentViewSupplier

/**
 * Bundles the five menu handlers; as a data class, two instances are equal when every handler is
 * equal.
 */
@StabilityInferred(parameters = 1)
data class ProfileMainCardMenuCallbacks(
    val onClickSetFriendCardAsSubCardMenu: ViewSupplierC,
    val onClickSetProfileCardAsMainCardMenu: AldaNorFunction0,
    val onClickSetFriendCardAsSubCardConfirm: AldaNorSwitchFunction0,
    val onClickSetProfileCardAsMainCardConfirm: AldaNorAltFunction0,
    val onClickBack: ComponentViewSupplier,
) {}
