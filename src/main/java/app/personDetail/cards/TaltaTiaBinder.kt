/*
 * Binds a collapsed show-all row. The label gets the item's title resource through getText, which
 * keeps any styling, and clicks go to CompanyFieldClickListener with mode 1 and this binder.
 */
package app.personDetail.cards

import android.content.Context
import app.persondetail.CardDetailItem
import app.onboarding3.CompanyFieldClickListener

class TaltaTiaBinder(
    val showAllTaltaTiaUseCase: CardUnitFetcher,
    private val context: Context
    ) {
    fun bind(viewHolder: LabelViewHolder, item: CardDetailItem.ShowAllItem.ShowAllCollapsed) {
        viewHolder.label().text = context.getText(item.titleResId)
        viewHolder.view.setOnClickListener(CompanyFieldClickListener(1, this))
    }
}
