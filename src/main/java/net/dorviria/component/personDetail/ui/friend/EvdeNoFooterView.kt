/*
 * Hosts the Compose ShowAllButton inside a classic Android view. Both the footer state and the
 * click listener are held in Compose state, so assigning either one from view code triggers
 * recomposition.
 */
package net.dorviria.component.personDetail.ui.friend

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import compose.AppTheme
import app.persondetail.EvdeNoState
import ui.compose.ShowAllButton

class EvdeNoFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private val stateHolder: MutableState<EvdeNoState.EvdeNoFooter> =
        mutableStateOf(EvdeNoState.EvdeNoFooter(isShowAll = false))
    var state: EvdeNoState.EvdeNoFooter
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    private val showAllClickListener = mutableStateOf<(() -> Unit)?>(null)
    var onShowAllClicked: (() -> Unit)?
        get() = showAllClickListener.value
        set(value) {
            showAllClickListener.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            // The button is collapsed while isShowAll is false, which is also the starting state.
            // The click lambda reads onShowAllClicked only when tapped, so a listener set later
            // still takes effect, and a null one makes the tap do nothing.
            ShowAllButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onShowAllClicked?.invoke() },
                collapse = !state.isShowAll
            )
        }
    }
}
