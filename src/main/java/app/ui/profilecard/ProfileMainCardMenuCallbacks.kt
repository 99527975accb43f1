/*
 * Immutable holder of five no-argument callbacks for the menu UI; as a data class it compares by
 * the lambda references it holds.
 */
package app.ui.profilecard

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ProfileMainCardMenuCallbacks(
    val onClickSetFriendCardAsSubCardMenu: () -> Unit,
    val onClickSetProfileCardAsMainCardMenu: () -> Unit,
    val onClickSetFriendCardAsSubCardConfirm: () -> Unit,
    val onClickSetProfileCardAsMainCardConfirm: () -> Unit,
    val onClickBack: () -> Unit,
) {}
