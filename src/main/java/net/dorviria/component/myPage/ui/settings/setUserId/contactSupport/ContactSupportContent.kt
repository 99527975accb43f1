package net.dorviria.component.myPage.ui.settings.setUserId.contactSupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contactsupport.ContactSupportScreen
import app.lambda.MixedActionFunction

@Composable
fun ContactSupportContent(activity: ContactSupportActivity) {
    // The close action is remembered per activity, so recomposition passes the screen the same
    // instance instead of a new one. Kind 2 logs the close and finishes the activity.
    val popBackStack: MixedActionFunction = remember(activity) {
        MixedActionFunction(
            activity,
            2
        )
    }

    ContactSupportScreen(
        onContactSupportClick = { activity.openContactSupport() },
        onBackClick = { popBackStack() }
    )
}
