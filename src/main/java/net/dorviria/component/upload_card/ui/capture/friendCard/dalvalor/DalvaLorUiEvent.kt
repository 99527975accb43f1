/*
 * One-shot events the friend-card capture screen sends: open a photo preview, open the FenbeRa
 * list, or finish.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor

import net.dorviria.datasource.sqlite.PhotoData

sealed interface DalvaLorUiEvent {
    data class OpenPreview(val photoData: PhotoData) : DalvaLorUiEvent
    data object OpenFenbeRaList : DalvaLorUiEvent
    data object Finish : DalvaLorUiEvent
}
