/*
 * Function object that forwards each menu-clicked item to the wrapped listener's onMenuClicked.
 */
package net.dorviria.component.personDetail.ui.evdeNo

internal class OnMenuClickedReference(private val receiver: EvdeNoListListener) :
    (EvdeNoListViewState.EvdeNoItem) -> Unit {
    override operator fun invoke(item: EvdeNoListViewState.EvdeNoItem) {
        receiver.onMenuClicked(item)
    }
}
