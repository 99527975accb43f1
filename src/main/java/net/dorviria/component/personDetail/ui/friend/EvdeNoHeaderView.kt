/*
 * Hosts the Compose CardCountHeader in a classic Android view. cardCount is kept in a
 * MutableIntState, so setting it from view code recomposes the header with the new number.
 */
package net.dorviria.component.personDetail.ui.friend

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import compose.AppTheme
import ui.compose.CardCountHeader

class EvdeNoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The count starts at 1 until a caller assigns cardCount.
     */
    private val cardCountState: MutableIntState = mutableIntStateOf(1)

    var cardCount: Int
        get() = cardCountState.intValue
        set(value) { cardCountState.intValue = value }

    @Composable
    override fun Content() {
        AppTheme {
            CardCountHeader(
                cardCount = cardCount,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
