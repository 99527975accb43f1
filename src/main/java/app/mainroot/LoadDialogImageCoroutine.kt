/*
 * Loads the bitmap for a dialog entry through the sub view model's image use case.
 */
package app.mainroot

import android.graphics.Bitmap
import eventdialog.DialogState
import net.dorviria.component.main.ui.main.root.EventEntrySubViewModel

// 画像を読み込む処理
class LoadDialogImageCoroutine(
    private val viewModel: EventEntrySubViewModel,
    private val entry: DialogState
) {
    /**
     * The cast throws ClassCastException unless entry is DialogState.Success, and getOrNull turns
     * a failed load into null.
     */
    suspend operator fun invoke(): Bitmap? = viewModel.getImageUseCase
        .execute((entry as DialogState.Success).dialog.imageUrl)
        .getOrNull()
}
