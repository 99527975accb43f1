package net.dorviria.component.myPage.ui

import app.personDetail.cards.ContactInfoBinder
import app.persondetail.CardDetailItem
import ui.editing.NordaTorView

/** MyPageAdapter names this binder under this name. */
typealias MyPageNordaTorBinder = NordaTorBinder

/**
 * Binds an educational record row of the my page with [binder]; tapping the row opens the record's
 * menu through [actions].
 */
class NordaTorBinder(
    @JvmField val binder: ContactInfoBinder,
    @JvmField val actions: NordaTorView,
) {
    fun onEditButtonClicked(nordaTor: CardDetailItem.NordaTor) {
        actions.showNordaTorMenuDialog(nordaTor.recordId)
    }
}
