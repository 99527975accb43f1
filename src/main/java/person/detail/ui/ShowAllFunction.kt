/*
 * Adapts a ShowAllActions callback to a no-argument Kotlin function type.
 */
package person.detail.ui

class ShowAllFunction constructor(private val actions: ShowAllActionsHolder.ShowAllActions) :
        () -> Unit {
    override fun invoke() {
        actions.onShowAllClick()
    }
}
