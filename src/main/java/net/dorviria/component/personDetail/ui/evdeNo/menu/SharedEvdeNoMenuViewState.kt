/*
 * Describes which menu dialog is open, whether work is in progress and which person it targets. It
 * is Parcelable so it can be saved and restored.
 */
package net.dorviria.component.personDetail.ui.evdeNo.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.person.PersonId

@Parcelize
data class SharedEvdeNoMenuViewState(
    val dialog: Dialog,
    val inProgress: Boolean,
    val targetPersonId: PersonId?,
) : Parcelable {

    /**
     * The main and sub paths each have a menu step and a confirm step. NONE means no dialog is
     * open.
     */
    enum class Dialog {
        SET_AS_MAIN_CARD_MENU,
        SET_AS_MAIN_CARD_UPDATE_ORDER_CONFIRM,
        SET_AS_SUB_CARD_MENU,
        SET_AS_SUB_CARD_UPDATE_ORDER_CONFIRM,
        ERROR,
        NONE,
    }
}
