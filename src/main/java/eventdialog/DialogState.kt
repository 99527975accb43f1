/*
 * Gives the outcome of an event dialog as either Success or Failed. Success carries an image,
 * colours and button text, and Failed carries a header and body.
 */
package eventdialog

import android.graphics.Color

sealed interface DialogState {

    data class Success(val dialog: SuccessDialog) : DialogState

    data class SuccessDialog(
        val imageUrl: String,
        val backgroundColor: Color,
        val buttonBackgroundColor: Color,
        val buttonTextColor: Color,
        val buttonText: String
    )

    data class Failed(val dialog: ErrorDialog) : DialogState

    data class ErrorDialog(
        val header: String,
        val body: String
    )
}
