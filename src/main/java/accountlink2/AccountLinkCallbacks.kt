package accountlink2

/**
 * Holds what runs when the client-info agreement is toggled and when the about-link is tapped.
 */
data class AccountLinkCallbacks(
    val onClientInfoAgreedChanged: (Boolean) -> Unit,
    val onAboutLinkClicked: () -> Unit,
)
