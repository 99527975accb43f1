/*
 * Holds an integer count together with whether a switch is active.
 */
package app.card3

data class InvitationCheckStatus(
    val count: Int,
    val isSwitchActive: Boolean,
)
