/*
 * Bundles the item binder with the adapter's action listener in one holder.
 */
package app.priletia

import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter

class TaltaTiaListDelegate(
    val myPageTaltaTiaListItemBinder: TaltaTiaItemBinder,
    val actions: MyPageTaltaTiaAdapter.ActionListener,
)
