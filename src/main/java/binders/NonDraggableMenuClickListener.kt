package binders

import android.view.View
import app.priletia.TaltaTiaListDelegate
import career.ui.state.CareerListEvent

/** A career row's menu button opens the menu for that row's career. */
class NonDraggableMenuClickListener(
    private val binder: TaltaTiaListDelegate,
    private val item: CareerListEvent.ContentItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binder.actions.openMenu(item.taltaTiaItem)
    }
}
