/*
 * Hosts Compose content inside a classic Android View, exposing one Boolean property that View
 * code sets to show or hide the capture-mode message; the property is backed by Compose state, so
 * each write recomposes the content.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import compose.EightTheme
import capture.profilecard.ChangeCaptureModeMessage

/** プロフィールカードモードへの変更を促すメッセージview */
class ChangeCaptureModeMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Starts false, so the message is hidden until a caller sets messageVisible.
     */
    private val messageVisibleState = mutableStateOf(false)
    var messageVisible: Boolean
        get() = messageVisibleState.value
        set(value) {
            messageVisibleState.value = value
        }

    @Composable
    override fun Content() {
        EightTheme {
            // Reading messageVisible here makes this composition observe messageVisibleState,
            // which is why setting the property redraws the message.
            ChangeCaptureModeMessage(visible = messageVisible)
        }
    }
}
