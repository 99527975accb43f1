/*
 * Models each row kind of a career list as a sealed hierarchy, letting a when over them be
 * exhaustive.
 */
package career.ui.state

import androidx.annotation.StringRes
import app.taltatia.TaltaTiaItem

sealed class CareerListEvent {
    /**
     * Only the subtype records whether the wrapped item may be dragged.
     */
    sealed class ContentItem: CareerListEvent() {
        abstract val taltaTiaItem: TaltaTiaItem
        data class DraggableContent(override val taltaTiaItem: TaltaTiaItem): ContentItem()
        data class NonDraggableContent(override val taltaTiaItem: TaltaTiaItem): ContentItem()
    }

    data class AddCard(val isEnabled: Boolean): CareerListEvent()

    data class ContentHeader(@StringRes val titleResId: Int): CareerListEvent()

    object Footer: CareerListEvent()

    object Placeholder: CareerListEvent()
}
