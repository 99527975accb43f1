/*
 * Draws the success dialog's button label inside a row as a bold 14sp Compose Text. Both its
 * content and its color come from the SuccessDialog, and the color value is passed straight to the
 * Color constructor.
 */
package app.evententry.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.dorviria.component.main.ui.main.root.DialogType

class SuccessDialogButtonText(val successDialog: DialogType.EventEntryResultDialog.SuccessDialog) {
    @Composable
    fun invoke(scope: RowScope) = with(scope) {
        Text(
            text = successDialog.buttonText,
            color = Color(successDialog.buttonTextColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
