package net.dorviria.component.myPage.ui.settings.setUserId.contactSupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import contactsupport.contactSupportScreen
import app.lambda.MixedActionFunction
import navigation.PopBackStackFunction

@Composable
fun ContactSupportContent(activity: ContactSupportActivity) {
    // Both callbacks are remembered per activity, so recomposition passes the screen the same
    // instances instead of new ones.
    val popBackStack: PopBackStackFunction = remember(activity) {
        PopBackStackFunction(
            activity,
            1
        )
    }
    val openContactSupport: MixedActionFunction = remember(activity) {
        MixedActionFunction(
            activity,
            2
        )
    }

    contactSupportScreen(
        popBackStack = popBackStack,
        openContactSupport = openContactSupport
    )
}
