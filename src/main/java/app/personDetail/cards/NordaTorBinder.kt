package app.personDetail.cards

import android.content.Context
import app.persondetail.CardDetailItem
import app.ui.click2.SwitchClickListener

class NordaTorBinder(
  val showAllNordaTorUseCase: CardRefreshFetcher,
  private val  context: Context,
) {
  fun bind(
    viewHolder: LabelViewHolder,
    item: CardDetailItem.ShowAllItem.ShowAllExpanded
  ) {
      viewHolder.label().text = context.getString(item.titleResId)
      // showAllNordaTorUseCase is public, so the listener given this binder can reach it.
      viewHolder.view.setOnClickListener(SwitchClickListener(this, 3))
  }
}
