/*
 * Pairs the item binder with a drag-start listener in one holder.
 */
package app.priletia

import app.recyclerview.drag.DragStartListener

class TaltaTiaListHolder(
    val myPageTaltaTiaListItemBinder: TaltaTiaItemBinder,
    val actions: DragStartListener,
)
