/*
 * Saves a camera state that switches to single-shot mode and always resets the card side to front,
 * then suspends until the save use case's Rx result completes.
 */
package app.dalvalor

import cq.CameraSideShootModeState
import app.photo2.CaptureMode
import app.photo2.PhotoSide
import kotlinx.coroutines.rx3.await
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorViewModel

internal suspend fun DalvaLorViewModel.changeShotModeSingle() {
    saveCameraSideShootModeStateUseCase
        .execute(
            CameraSideShootModeState(
                shotMode = CaptureMode.SINGLE,
                cardSide = PhotoSide.FRONT
            )
        )
        .await()
}
