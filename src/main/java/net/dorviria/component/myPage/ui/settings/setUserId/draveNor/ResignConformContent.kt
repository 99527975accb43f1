package net.dorviria.component.myPage.ui.settings.setUserId.draveNor

import androidx.compose.runtime.Composable
import dravenor.DraveNorScreen

@Composable
fun ResignConformContent(
    activity: ResignConformActivity
) {

    // Deciding to resign opens the decision screen and finishes this one, so back from there skips
    // this screen.
    DraveNorScreen(
        cardCount = activity.exchangedCardCountStoreFactory.get().value,
        onDecideResignClick = {
            activity.startActivity(
                ResignDecisionActivity.startIntent(activity.applicationContext)
            )
            activity.finish()
        },
        onCancelClick = {
            activity.finish()
        }
    )
}
