/*
 * Dispatches on a fixed index: index 0 maps a MainState through selectFromState, and any other
 * index casts the value to Throwable and returns Unit.
 */
package app.mainroot

import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.main.ui.main.root.MainState

class MainActivityFunction(
    private val index: Int,
): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> MainActivity.selectFromState(value as MainState)
            else -> {
                // The error is ignored.
                value as Throwable
                Unit
            }
        }
    }
}
