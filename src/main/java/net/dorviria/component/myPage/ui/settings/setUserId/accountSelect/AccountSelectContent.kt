package net.dorviria.component.myPage.ui.settings.setUserId.accountSelect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.accountselect.AccountSelectScreen
import app.binding.ContactViewFunction
import app.binding.NikkeiViewFunction as ExternalViewFunction
import app.binding.ProfileViewFunction

/**
 * Builds the screen's callbacks from the activity and passes in the exchanged-card count read from
 * its injected provider.
 */
@Composable
fun AccountSelectContent(activity: AccountSelectActivity) {
    // Read once per composition; the store value is not observed here
    val existExchangedCard: Int = activity.exchangedCardCountStoreFactory.get().value

    // Remembering per activity keeps one instance across recompositions and rebuilds it only if
    // the activity changes.
    val cardView: ContactViewFunction = remember(activity) {
        ContactViewFunction(activity, 2)
    }

    val profileView: ProfileViewFunction = remember(activity) {
        ProfileViewFunction(activity, 1)
    }

    val externalViewEventFunction: ExternalViewFunction = remember(activity) {
        ExternalViewFunction(activity, 1)
    }

    // Keeping the current account goes through contact support; taking the previous one resigns
    // the current account first. Back closes the screen.
    AccountSelectScreen(
        currentCardCount = existExchangedCard,
        onUseCurrentAccount = { cardView() },
        onUsePreviousAccount = { profileView() },
        onClick = { externalViewEventFunction() }
    )
}
