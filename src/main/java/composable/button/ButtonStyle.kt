package composable.button

import androidx.compose.ui.graphics.Color
import compose.EightColors

/**
 * The colour pairs of the app's buttons: [backGroundColor] fills the button and [textColor] draws its label.
 * Disabled buttons use their own colours (see buttonCommon).
 */
enum class ButtonStyle(val backGroundColor: Color, val textColor: Color) {
    /** The main action: white on blue. */
    Primary(EightColors.blue, EightColors.white),

    /** A second action beside the main one: blue on pale blue. */
    Secondary(EightColors.paleBlue, EightColors.blue),

    /** A destructive action: white on red. */
    Negative(EightColors.red, EightColors.white),

    /** An action that must stand out, such as an offer: white on orange. */
    EyeCatch(EightColors.orange, EightColors.white),

    /** A plain text action with no fill: blue text. */
    Flat(Color.Transparent, EightColors.blue),

    /** The main action on a dark or coloured background: blue on white. */
    White(EightColors.white, EightColors.blue),
}
