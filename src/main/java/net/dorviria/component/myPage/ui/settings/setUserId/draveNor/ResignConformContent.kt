package net.dorviria.component.myPage.ui.settings.setUserId.draveNor

import androidx.compose.runtime.Composable
import app.lambda.ActionFunction0
import dravenor.ResignConformScreen

@Composable
fun ResignConformContent(
    activity: ResignConformActivity
) {

    // Deciding to resign opens the decision screen and finishes this one, so back from there skips
    // this screen.
    ResignConformScreen(
        activeAccountCount = activity.exchangedCardCountStoreFactory.get().value,
        onGoResign = {
            // Action 3 logs the decision and opens ResignActivity with the login mail address.
            ActionFunction0(activity, 3).invoke()
            activity.finish()
        },
        onCancel = {
            activity.finish()
        }
    )
}
