package app.cytatia

import android.graphics.Typeface
import net.dorviria.R
import option.NoneOption
import option.Option
import option.Some

/**
 * How the "send my card back" button of a received virtual card looks in each exchange state:
 * only ACTIVE takes taps; PROGRESS shows the spinner instead of a label.
 */
enum class ReturnedCardButtonState(
    val isEnable: Boolean,
    val backgroundResId: Int,
    val textColorResId: Int,
    val typeface: Typeface,
    val textResId: Option<Int>,
    val drawableResId: Int,
) {
    ACTIVE(true, R.drawable.returned_card_button_active, R.color.returned_card_button_text_active, Typeface.DEFAULT_BOLD, Some(R.string.welrerio_virtual_card_return_button), 0),
    PROGRESS(false, R.drawable.returned_card_button_inactive, R.color.returned_card_button_text_inactive, Typeface.DEFAULT, NoneOption, 0),
    FINISHED(false, R.drawable.returned_card_button_inactive, R.color.returned_card_button_text_inactive, Typeface.DEFAULT_BOLD, Some(R.string.welrerio_virtual_card_returned_button), 0),
    INACTIVE(false, R.drawable.returned_card_button_inactive, R.color.returned_card_button_text_inactive, Typeface.DEFAULT, Some(R.string.welrerio_virtual_card_return_impossible_button), 0),
}
