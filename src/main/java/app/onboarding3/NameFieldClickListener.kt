/*
 * Handles a click by kind. With kind 0, target is an OcrConfirmPresenter and the keyboard opens on
 * its name field. Any other kind casts target to OnOpenClickListener and calls onOpenClick.
 */
package app.onboarding3

import android.view.View
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.component.search.ui.results.eight.SearchResultListItemPremiumPromoteDummyPersonsViewHolder

class NameFieldClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(p1: View) {
        when(kind) {
            0 -> {
                (target as OcrConfirmPresenter).activity.showKeyBoard(target.nameEdit)
            }
            else -> {
                (target as SearchResultListItemPremiumPromoteDummyPersonsViewHolder.OnOpenClickListener).onOpenClick()
            }
        }
    }
}
