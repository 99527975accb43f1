/*
 * Passes delete-dialog requests unchanged to the supplied actions, and gets its disposable
 * container from the DisposableGroup it delegates to.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 名刺削除の消去に関する処理をまとめたクラス
 */
class FenbeRaDeleteHandler(
    private val actions: DeleteDialogActions
) : DisposableContainer by DisposableGroup() {

    interface DeleteDialogActions {
        fun deleteDialog(view: View)
    }

    fun deleteDialog(view: View) = actions.deleteDialog(view)
}
